/*
 * Checks a RevisePasswordActivity password field after each edit. Reaching exactly 20 characters
 * shows the length warning. A non-empty text with any character outside ASCII letters and digits
 * shows the requirement warning. Both cases also hide the keyboard.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

final class PasswordInputWatcher implements TextWatcher {
	
	final RevisePasswordActivity activity;
	
	private String pattern;
	private EditText editText;
	
	public PasswordInputWatcher(RevisePasswordActivity activity, EditText editText) {
		
		this.activity = activity;
		this.pattern = "[A-Za-z0-9]+";
		this.editText = editText;
	}

	@Override
	public final void afterTextChanged(Editable s) {

		if (editText.getText().length() == 20) {
			
			DialogUtils.showMessageDialog(activity.context, 
					activity.getString(R.string.profile_password_errorLengthPrompt));
			AppUtils.hideKeyboard(editText);
			
		} else if (editText.getText().length() != 0 && !editText.getText().toString().matches(pattern)) {
			
			DialogUtils.showMessageDialog(activity.context, 
					activity.getString(R.string.profile_password_needSatisfyPrompt));
			AppUtils.hideKeyboard(editText);
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {	
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {		
	}

}
