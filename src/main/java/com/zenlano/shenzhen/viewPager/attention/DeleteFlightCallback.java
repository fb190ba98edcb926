/*
 * Handles the unfollow response. It dismisses the loading dialog, shows a network-error alert on a
 * transport error, and on success removes the flight from the application history and from the
 * adapter. The empty layout replaces the list once the application history has no entries left.
 */
package com.zenlano.shenzhen.viewPager.attention;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;

import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.LogUtils;

import org.json.JSONObject;

final class DeleteFlightCallback implements ResponseCallback {
	final AttentionFragment fragment;
	private final JSONObject item;

	DeleteFlightCallback(AttentionFragment fragment, JSONObject item) {
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public void onResult(ServerResponse serverResponse) {
		LoadingDialog.dismiss();
		if (serverResponse.error != null) {
			new Alert().show(fragment.context.getString(R.string.msg_error_network));
		} else {
			if (serverResponse.success) {
				// 删除历史表中数据
				MyApplication.history.remove(item.optString("flightID", ""));

				// ArrayAdapter.remove matches with equals, which JSONObject does not override. The
				// same instance taken from the list is therefore required.
				fragment.adapter.remove(item);
				fragment.adapter.notifyDataSetChanged();

				LogUtils.logError("test","listViewAdapter.getCount()="+fragment.adapter.getCount());
				if (MyApplication.history.size() == 0) {
					fragment.emptyLayout.setVisibility(View.VISIBLE);
					fragment.listView.setVisibility(View.GONE);
				}
			}
			// Runs for both successful and unsuccessful replies, but not when a transport error
			// occurred.
			new ActionHandler(fragment.context).handleAction(serverResponse.extra);
		}
	}
}
