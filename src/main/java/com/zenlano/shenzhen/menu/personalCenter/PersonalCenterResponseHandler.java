/*
 * Handles the personal center server reply. After the loading dialog closes, a network error shows
 * an alert. A successful reply uses the returned level to show or hide the logout text, and any
 * non-error reply then runs its extra action.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.ConfigResponse;

import android.view.View;

import com.zenlano.shenzhen.R;

final class PersonalCenterResponseHandler implements ResponseCallback {
	
	final PersonalCenterActivity activity;
	
	PersonalCenterResponseHandler(PersonalCenterActivity activity) {
		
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
				int level = configResponse.level;
				
				// -1 leaves the text as it was and 0 hides it; any other level is shown as its
				// number, e.g. 3 shows "3".
				if (level != -1) {
					
					if (level == 0) {
						
						activity.logoutText.setVisibility(View.GONE);
						
					} else {
						
						activity.logoutText.setVisibility(View.VISIBLE);
						activity.logoutText.setText(String.valueOf(level));
					}
				}
			}
			
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}
}
