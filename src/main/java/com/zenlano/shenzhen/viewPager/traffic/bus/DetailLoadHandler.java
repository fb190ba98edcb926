/*
 * Applies the detail loader's result codes to the bus detail activity: loaded route data, a
 * network error toast, or a cancelable upgrading dialog.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class DetailLoadHandler extends Handler {

	final TrafficAirportBusDetailActivity activity;

	DetailLoadHandler(TrafficAirportBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 100 carries the route JSON in msg.obj. detailJson must be set before showDetail runs.
		case 100:
			activity.dismissDialog();
			activity.detailJson = (JSONObject) msg.obj;
			activity.showDetail();
			break;

		case 200:
			activity.dismissDialog();
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.toast_net_error));
			break;

		// Unlike 100 and 200, this code does not call dismissDialog before showing its dialog;
		// codes outside the three are ignored.
		case 9999:
			activity.showCancelableDialog(activity.getString(R.string.upgrading));
			break;
		}

	}
}
