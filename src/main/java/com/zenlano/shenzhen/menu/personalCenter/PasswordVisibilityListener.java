/*
 * On each click, flips the login screen's auto-login flag and swaps its icon to match, so the icon
 * always shows the new value.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;

final class PasswordVisibilityListener implements OnClickListener {

	final LoginActivity activity;
	
	PasswordVisibilityListener(LoginActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.autoLogin = !activity.autoLogin;
		
		if (activity.autoLogin) {
			
			activity.autoLoginIcon.setImageResource(R.drawable.img_menu_is_auto_login_true);
			
		} else {
			
			activity.autoLoginIcon.setImageResource(R.drawable.img_menu_is_auto_login_false);
		}
	}
	
}
