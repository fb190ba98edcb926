/*
 * Handles a registration-screen server reply. It closes the loading dialog and shows an alert on a
 * network error; otherwise it runs the reply's extra action through ActionHandler, whether or not
 * the reply succeeded.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.R;

final class RegisterResponseHandler implements ResponseCallback {
	
	final RegisterActivity activity;
	
	RegisterResponseHandler(RegisterActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse response) {
		
		LoadingDialog.dismiss();
		
		if (response.error != null) {
			
			Alert alert = new Alert();
			alert.show(activity.context.getString(R.string.NetError));
			
		} else {
			
			boolean result = response.success;
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}
	
}
