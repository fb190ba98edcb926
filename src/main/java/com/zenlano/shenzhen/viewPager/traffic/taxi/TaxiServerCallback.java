/*
 * Handles the web-URL reply. It closes the loading dialog and shows an alert on error; otherwise
 * it loads the URL from a successful reply's title field, then passes the reply's extra to
 * ActionHandler.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.BaseResponse;

import com.zenlano.shenzhen.R;

final class TaxiServerCallback implements ResponseCallback {
	TaxiServerCallback(TrafficTaxiActivity activity) {
		this.activity = activity;
	}
	final TrafficTaxiActivity activity;

	@Override
	public final void onResult(ServerResponse result) {
		activity.dismissDialog();
		if (result.error != null) {
			new Alert().show(activity.context.getString(R.string.msg_error));
		} else {
			//加载url
			if (result.success) {
				final BaseResponse response = (BaseResponse) result.result;
				activity.url = response.title;
				activity.webView.loadUrl(activity.url);
			}
			//activity跳转
			ActionHandler actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(result.extra);
		}
	}
}
