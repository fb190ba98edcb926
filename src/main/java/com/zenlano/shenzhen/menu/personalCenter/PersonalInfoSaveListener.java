/*
 * Gathers the saved user id and the typed real name and code, sends them to PersonalInfoActivity
 * as an edit or an add, and then hides the keyboard.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.util.AppUtils;

final class PersonalInfoSaveListener implements OnClickListener {
	
	final PersonalInfoActivity activity;

	PersonalInfoSaveListener(PersonalInfoActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// Edit mode (the data was complete) also sends the check code; otherwise the data is added.
		String userId = activity.getSharedPreferences("user_info", 0).getString("userID", "");
		// A missing saved id is sent as an empty string rather than stopping the save.
		String realName = activity.realNameEdit.getText().toString();
		String userCode = activity.userCodeEdit.getText().toString();
		if (activity.editMode) {
			PersonalInfoActivity.editUserInfo(activity, userId, realName, userCode, activity.checkCodeEdit.getText().toString());
		} else {
			PersonalInfoActivity.addUserInfo(activity, userId, realName, userCode);
		}
		AppUtils.hideKeyboard(v);
	}
	
}
