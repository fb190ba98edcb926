package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

final class LoginVerifyListener implements OnClickListener {
	
	final LoginActivity activity;
	
	LoginVerifyListener(LoginActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	
		// Hidden before validating, so the keyboard closes on failure too.
		AppUtils.hideKeyboard(v);
		
		// "0" means the input passed validation, anything else is the error message
		String message = LoginActivity.validateInput(activity);
		
		if (!"0".equals(message)) {
			
			DialogUtils.showMessageDialog(activity.context, message);
			
		} else {
			
			// Reached only when validateInput returns "0".
			LoginActivity.login(activity, activity.phone, activity.password);
		}
	}
	
}
