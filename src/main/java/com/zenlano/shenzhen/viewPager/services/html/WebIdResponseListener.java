/*
 * Receives the server's answer to the web-URL request and removes the spinner first in every case.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.BaseResponse;

import com.zenlano.shenzhen.R;

final class WebIdResponseListener implements ResponseCallback {

	WebIdResponseListener(ShowHtmlActivityByWebId showHtmlActivityByWebId) {
		activity = showHtmlActivityByWebId;
	}

	final ShowHtmlActivityByWebId activity;

	@Override
	public final void onResult(ServerResponse response) {
		activity.dismissDialog();
		if (response.error != null) {
			new Alert().show(activity.context.getString(R.string.network_error));
		} else {
			// The page URL comes from the response's title field; when success is false nothing is
			// loaded.
			if (response.success) {
				BaseResponse baseResponse = (BaseResponse) response.result;

				activity.url = baseResponse.title;
				activity.webView.loadUrl(activity.url);
			}
			// Runs the response's extra action whenever there is no error, whether or not success
			// is set.
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}
}
