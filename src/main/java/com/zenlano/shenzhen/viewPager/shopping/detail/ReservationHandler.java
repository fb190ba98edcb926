/*
 * Handles results from the reservation screen's background tasks on the main thread, choosing the
 * action by message code.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import airport.api.Ui.ActionHandler;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

/**
 * 在线预约Activity的消息处理器。 处理订单提交等异步任务消息。
 */
final class ReservationHandler extends Handler {

	final OnlineReservationActivity activity;

	ReservationHandler(OnlineReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Code 9999 re-enables submit and shows a cancelable refresh prompt without dismissing the
		// progress dialog first.
		case 9999:
			AppUtils.setViewEnabled(activity.submitButton, true);
			activity.showCancelableDialog(activity
					.getString(R.string.refresh_talk));
			break;

		// Codes 100, 310 and 311 dismiss the progress dialog and pass the JSON response to
		// ActionHandler. Code 200 does the same and also re-enables submit. Each of these codes
		// expects msg.obj to be a JSONObject, or the cast throws.
		case 100:
			activity.dismissDialog();
			JSONObject response = (JSONObject) msg.obj;
			ActionHandler actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(response);
			break;
		case 200:
			activity.dismissDialog();
			AppUtils.setViewEnabled(activity.submitButton, true);
			response = (JSONObject) msg.obj;
			actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(response);
			break;
		case 310:
			activity.dismissDialog();
			response = (JSONObject) msg.obj;
			actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(response);
			break;
		case 311:
			activity.dismissDialog();
			response = (JSONObject) msg.obj;
			actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(response);
			break;
		}
	}

}
