/*
 * Runs when a PersonalInfoActivity submit request returns. It closes the loading dialog, then
 * either shows the generic load-failure alert for an errored response, or hands the response's
 * extra data to ActionHandler.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.R;

final class PersonalInfoSubmitCallback implements ResponseCallback {
	final PersonalInfoActivity activity;

	PersonalInfoSubmitCallback(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse serverResponse) {
		LoadingDialog.dismiss();
		if (serverResponse.error != null) {
			new Alert().show(activity.context.getString(R.string.default_loadfailed));
		} else {
			boolean success = serverResponse.success;
			new ActionHandler(activity.context).handleAction(serverResponse.extra);
		}
	}

}
