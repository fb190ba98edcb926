/*
 * Handles the password change reply. It closes the loading dialog and shows an alert on a network
 * error; otherwise it hands the reply's extra action to ActionHandler, treating success and
 * failure the same.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.R;

final class RevisePasswordResponseHandler implements ResponseCallback {
	
	final RevisePasswordActivity activity;
	
	RevisePasswordResponseHandler(RevisePasswordActivity activity) {
		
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
