/*
 * Hides the soft keyboard through the login screen's back layout and then finishes LoginActivity,
 * so the keyboard is gone before the screen closes.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.util.AppUtils;

final class LoginCancelListener implements OnClickListener {
	
	final LoginActivity activity;
	
	LoginCancelListener(LoginActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		AppUtils.hideKeyboard(activity.backLayout);
		activity.finish();
	}
	
}
