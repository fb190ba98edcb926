/*
 * Applies load results to the store detail activity on the thread that owns the handler, choosing
 * by message code. Code 100 fills the activity's fields from its detailLoader; code 110 swaps the
 * web view for an error text unless the page reached full progress; code 200 shows a failure
 * toast; code 9999 shows a cancelable no-connection dialog.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

import org.json.JSONObject;

final class DetailHandler extends Handler
{
	final FoodStoreDetailActivity activity;

	DetailHandler(FoodStoreDetailActivity paramFoodStoreDetailActivity) {
		activity = paramFoodStoreDetailActivity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			String h5url = ((JSONObject ) msg.obj).optString("h5url");

			if ((h5url != null) && (!h5url.equals(""))) {
				activity.webContainer = ((FrameLayout) activity.findViewById(R.id.detail_h5_layout));
				// 0 is View.VISIBLE.
				activity.webContainer.setVisibility(0);
				FoodStoreDetailActivity.access$2400(activity);
				FoodStoreDetailActivity.access$1300(activity, h5url);
			}

			activity.dismissDialog();
			activity.dishList = activity.detailLoader.getDishes();
			activity.storeInfo = activity.detailLoader.getDetail();
			activity.retryCount = activity.storeInfo.optInt("securityArea", 0);
			activity.mapLocation = activity.storeInfo.optJSONObject("map");
			FoodStoreDetailActivity.access$2600(activity);

			// hasLoaded records whether any dishes came back; the reservation screen receives it
			// as isDishesExist.
			if (activity.dishList.size() != 0) {
				FoodStoreDetailActivity.access$1900(activity, activity.dishList);
				activity.hasLoaded = true;
			} else {
				activity.hasLoaded = false;
			}
			break;
		case 110:
			// Progress 100 means the page finished, so the timeout is ignored.
			if (activity.webView.getProgress() >= 100) {
				break;
			}
			activity.dismissDialog();
			// 8 is View.GONE.
			activity.webView.setVisibility(8);
			TextView errorText = (TextView) activity.findViewById(R.id.detail_error_text);
			errorText.setVisibility(0);
			break;
		case 200:
			activity.dismissDialog();
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.common_toast_net_down_data_fail));
			break;
		case 9999:
			activity.showCancelableDialog(activity.getString(R.string.common_toast_net_not_connect));
		}
	}
}
