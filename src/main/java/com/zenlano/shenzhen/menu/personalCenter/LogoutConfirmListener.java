/*
 * Confirms logout from the personal center: it clears the global initialized flag, hides the
 * logged-in layout and logout text, restores the login prompt and title, and shows a toast.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.DialogInterface;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	
	final PersonalCenterClickListener listener;
	
	LogoutConfirmListener(PersonalCenterClickListener listener) {
		
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// Once this flag is cleared, PersonalCenterClickListener treats later clicks as logged out
		// and routes them to LoginActivity.
		MyApplication.initialized = false;
		
		listener.activity.loggedInLayout.setVisibility(View.GONE);
		listener.activity.loginPromptText.setText(listener.activity.getString(R.string.personal_center_login_prompt));
		listener.activity.titleText.setText(listener.activity.getString(R.string.menu_personal_center));
		listener.activity.logoutText.setVisibility(View.GONE);
		
		DialogUtils.showToast(listener.activity.context, listener.activity.getString(R.string.private_login_cancelPrompt));
	}
}
