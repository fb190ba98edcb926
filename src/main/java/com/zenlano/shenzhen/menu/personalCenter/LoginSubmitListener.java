/*
 * Validates the phone number typed on the login screen and, when it passes, starts the
 * forgotten-password request for it; each failed check shows its own message dialog.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.util.PhoneValidator;

final class LoginSubmitListener implements OnClickListener {
	
	final LoginActivity activity;
	
	LoginSubmitListener(LoginActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		// The text is stored on the activity before any check, so it stays there even when a check
		// below fails.
		activity.phone = activity.phoneEdit.getText().toString();
		
		if (activity.phone == null || "".equals(activity.phone)) {
			
			DialogUtils.showMessageDialog(activity.context, 
					activity.context.getString(R.string.login_phone_input_prompt));
			
		} else {
			
			// Checks run in order: empty, then exactly 11 characters, then PhoneValidator's format
			// test. For example, a 10-digit entry stops at the digit-count message.
			if (activity.phone.length() != 11) {
				
				DialogUtils.showMessageDialog(activity.context, 
						activity.context.getString(R.string.login_phone_digits_error));
				
			} else if (!PhoneValidator.isValidPhone(activity.phone)) {
				
				DialogUtils.showMessageDialog(activity.context, 
						activity.context.getString(R.string.login_phone_format_error));
				
			} else {
				
				// Only a number passing both checks reaches forgetPassword.
				LoginActivity.forgetPassword(activity, activity.phone);
			}
		}
	}
	
}
