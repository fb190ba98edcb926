/*
 * Enables the login button while the checkbox is checked and disables it otherwise, dimming the
 * button's background from alpha 255 to 100 so the disabled state is visible.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

final class RememberPasswordCheckListener implements OnCheckedChangeListener {
	
	final LoginActivity activity;
	
	RememberPasswordCheckListener(LoginActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		
		if (isChecked) {
			
			activity.loginButton.getBackground().setAlpha(255);
			activity.loginButton.setClickable(true);
			
		} else {
			
			activity.loginButton.getBackground().setAlpha(100);
			activity.loginButton.setClickable(false);
		}
	}
	
}
