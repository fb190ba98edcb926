/*
 * Handles the reply to a personal-info load for a PersonalInfoActivity. It closes the loading
 * dialog and shows a failure alert on an error; otherwise it copies the result into the activity's
 * userInfo and editMode, rebuilds its views, and passes the response's extra to ActionHandler.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;
import airport.api.model.ConfigResponse;

import com.zenlano.shenzhen.R;

import org.json.JSONObject;

final class PersonalInfoLoadCallback implements ResponseCallback {
	final PersonalInfoActivity activity;

	PersonalInfoLoadCallback(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse serverResponse) {
		LoadingDialog.dismiss();
		if (serverResponse.error != null) {
			new Alert().show(activity.context.getString(R.string.default_loadfailed));
		} else {
			if (serverResponse.success) {
				ConfigResponse cfg = (ConfigResponse) serverResponse.result;
				// A rank of 1 fills userInfo from the url and icon fields and turns on edit mode,
				// and 0 turns edit mode off. Any other rank leaves editMode as it was, but the
				// views are still rebuilt.
				if (cfg.rank == 1) {
					try {
						activity.userInfo = new JSONObject();
						activity.userInfo.put("realName", cfg.url);
						activity.userInfo.put("userCode", cfg.icon);
						activity.editMode = true;
					} catch (Exception e) {
					}
				} else if (cfg.rank == 0) {
					activity.editMode = false;
				}
				PersonalInfoActivity.initViews(activity);
			}
			new ActionHandler(activity.context).handleAction(serverResponse.extra);
		}
	}

}
