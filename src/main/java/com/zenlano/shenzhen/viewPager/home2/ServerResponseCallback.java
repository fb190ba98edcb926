/*
 * Receives the reply to a WebPageItem's URL request and hides the progress dialog. On a connection
 * error it shows an alert; otherwise it loads the returned page and runs any extra action.
 */
package com.zenlano.shenzhen.viewPager.home2;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.BaseResponse;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

final class ServerResponseCallback implements ResponseCallback {
	final WebPageItem page;

	ServerResponseCallback(WebPageItem page) {
		this.page = page;
	}

	@Override
	public final void onResult(ServerResponse response) {
		WebPageItem.dismissProgress();
		if (response.error != null) {
			new Alert().show(page.context
					.getString(R.string.server_error_connecting));
		} else {
			if (response.success) {
				BaseResponse r = (BaseResponse) response.result;
				// The page URL comes from the response's title field, with ct and version
				// parameters appended as in PageHandler.
				this.page.url = r.title;
				if (this.page.url.indexOf("?") < 0) {
					this.page.url = this.page.url + "?";
				}
				this.page.url += ("&ct=android&version=" + AppUtils
						.getVersionName(this.page.context));
				this.page.webView.loadUrl(this.page.url);
			}
			// Runs whenever no error was reported, whether or not success is set.
			new ActionHandler(this.page.context).handleAction(response.extra);
		}
	}
}
