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
		
		// Sends userMobile with the save request, then hides the keyboard.
		activity.invokeInsertUserInfoAPI(activity.userMobile);
		AppUtils.hideKeyboard(v);
	}
	
}
