/*
 * Watches the login password field after each edit and, once its text is exactly 20 characters
 * long, shows the length warning dialog and hides the keyboard.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

final class LoginTextWatcher implements TextWatcher {
	
	final LoginActivity activity;
	
	LoginTextWatcher(LoginActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {

		// The test is equality, so the warning appears when the 20th character is typed; the other
		// two callbacks do nothing.
		if (activity.passwordEdit.getText().length() == 20) {
			
			DialogUtils.showMessageDialog(activity.context, 
					activity.getString(R.string.profile_password_errorLengthPrompt));
			AppUtils.hideKeyboard(activity.passwordEdit);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {		
	}

}
