/*
 * Handles the login server reply. After the loading dialog closes, a network error shows an alert.
 * Otherwise a successful reply stores the returned name as the user id, saves it when it is
 * non-empty, and opens the screen named by the activity's source. Every non-error reply then runs
 * its extra action.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.ConfigResponse;

import android.content.Intent;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.menu.MenuOnkeyWifiActivity;

final class LoginResponseHandler implements ResponseCallback {
	
	final LoginActivity activity;
	
	LoginResponseHandler(LoginActivity activity) {
		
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
			
			if (result) {
				
				ConfigResponse configResponse = (ConfigResponse) response.result;
				activity.userId = configResponse.name;
				
				// An empty name skips saving, but the navigation below still happens.
				if (activity.userId.length() != 0) {
					
					LoginActivity.saveUserInfo(activity);
				}
				
				if (activity.source != null) {
					
					// "order" and "wifi" match ignoring case, but "privateMessage" must match
					// exactly; any other source opens nothing. For example, "WIFI" opens
					// MenuOnkeyWifiActivity.
					if ("order".equalsIgnoreCase(activity.source)) {
						
						Intent intent = new Intent();
						intent.setClass(activity.context, PrivateOrderListActivity.class);
						intent.putExtra("userID", activity.userId);
						activity.startActivity(intent);
						
					} else if ("wifi".equalsIgnoreCase(activity.source)) {
						
						Intent intent = new Intent();
						intent.setClass(activity.context, MenuOnkeyWifiActivity.class);
						activity.startActivity(intent);
						
					} else if ("privateMessage".equals(activity.source)) {
						
						Intent intent = new Intent();
						intent.setClass(activity.context, PrivateMessageListActivity.class);
						activity.startActivity(intent);
					}
				}
			}
			
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}

}
