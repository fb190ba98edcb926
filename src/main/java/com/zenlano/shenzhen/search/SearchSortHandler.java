/*
 * Turns message codes on the sort search screen into UI steps: dismissing the loading dialog,
 * showing toasts and updating attention state. Code 0 comes from FlightAttentClickListener with a
 * flight JSON whose ationType picks the action: 0 opens UserRoleActivity for a result, 1 cancels
 * attention for the flightID. Codes 104 and 106 update MyApplication.history and refresh the
 * result list. Code 9999 shows a cancelable loading dialog.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.UserRoleActivity;
import com.zenlano.shenzhen.util.DialogUtils;

import org.json.JSONObject;

final class SearchSortHandler extends Handler {
	
	final SearchSortActivity activity;
	
	SearchSortHandler(SearchSortActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 200:
				activity.dismissDialog();
				DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.no_more));
				break;
				
			case 0:
				activity.dismissDialog();
				
				// Kept on the activity because the 106 branch later reads it.
				activity.selectedItem = (JSONObject) msg.obj;
				// A missing flag reads as -1, so the message only dismisses the dialog.
				int type = activity.selectedItem.optInt("ationType", -1);
				
				if (type == 0) {
					Intent intent = new Intent();
					intent.setClass(activity.context, UserRoleActivity.class);
					activity.startActivityForResult(intent, 0);
					// The new screen enters with the part_up animation and the current screen gets
					// no exit animation.
					activity.overridePendingTransition(R.anim.part_up, 0);
				} else if (type == 1) {
					SearchSortActivity.cancelAttention(activity, activity.selectedItem.optString("flightID", ""));
				}
				
				break;
				
			case 9999:
				activity.showCancelableDialog(activity.getString(R.string.loading));
				break;
				
			case 107:
				activity.dismissDialog();
				break;
				
			case 104:
				activity.dismissDialog();
				DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.attention_add_success));
				
				activity.selectedItem = (JSONObject) msg.obj;
				// The whole JSON text of the item is added, then notifyDataSetChanged rebinds the
				// rows so the icons redraw.
				MyApplication.history.add(activity.selectedItem.toString());
				activity.resultAdapter.notifyDataSetChanged();
				
				break;
				
			case 106:
				activity.dismissDialog();
				DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.attention_remove_success));
				
				// Removes by the JSON text of whatever selectedItem holds, as last set by a 0 or
				// 104 message.
				MyApplication.history.remove(activity.selectedItem.toString());
				activity.resultAdapter.notifyDataSetChanged();
				
				break;
				
			case 105:
				activity.dismissDialog();
				
				// Code 105 carries the error text itself as msg.obj.
				String errorMsg = (String) msg.obj;
				DialogUtils.showToastAndCooldown(activity.context, errorMsg);
				
				break;
				
			default:
				break;
		}
		
	}
}
