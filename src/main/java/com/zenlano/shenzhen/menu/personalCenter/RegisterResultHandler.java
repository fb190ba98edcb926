/*
 * Handles the registration result. After the loading dialog closes, a network error shows an
 * alert. A successful reply stores the returned name as the user id and saves it when it is
 * non-empty, and each non-error reply runs its extra action.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.ConfigResponse;

import com.zenlano.shenzhen.R;

final class RegisterResultHandler implements ResponseCallback {
	
	final RegisterActivity activity;
	
	RegisterResultHandler(RegisterActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse response) {
		
		LoadingDialog.dismiss();
		
		if (response.error != null) {
			
			Alert alert = new Alert();
			alert.show(activity.context.getString(R.string.NetError));
			
		} else {
			
			if (response.success) {
				
				ConfigResponse configResponse = (ConfigResponse) response.result;
				activity.userId = configResponse.name;
				
				// An empty name still replaces the activity's user id, but saving is skipped.
				if (activity.userId.length() != 0) {
					
					RegisterActivity.saveUserInfo(activity);
				}
			}
			
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}

}
