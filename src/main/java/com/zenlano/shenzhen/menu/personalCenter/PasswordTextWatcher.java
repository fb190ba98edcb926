/*
 * Warns with a dialog and hides the keyboard when the registration password reaches exactly 20
 * characters. Only afterTextChanged acts, and any other length, longer ones included, passes
 * silently.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 *密码文本监听 
 *
 */

final class PasswordTextWatcher implements TextWatcher {
	final RegisterActivity activity;
	
	PasswordTextWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		if(activity.passwordEdit.getText().length() == 20){
			DialogUtils.showMessageDialog(activity.context, activity.getString(R.string.password_too_long_prompt_label));
			AppUtils.hideKeyboard(activity.passwordEdit);
		}
	}
}
