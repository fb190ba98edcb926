/*
 * Validates the registration form on click. When it passes, the phone number is checked and the
 * keyboard is hidden; otherwise the returned message is shown.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

final class RegisterClickListener implements OnClickListener {
	
	final RegisterActivity activity;
	
	RegisterClickListener(RegisterActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// "0" means the input passed validation, anything else is the error message
		String message = RegisterActivity.checkInput(activity, true);
		
		// On failure the keyboard is left open and the phone check is not started.
		if (!"0".equals(message)) {
			
			DialogUtils.showMessageDialog(activity.context, message);
			
		} else {
			
			activity.checkPhone(activity.phone);
			AppUtils.hideKeyboard(v);
		}
	}
	
}
