/*
 * Validates the three password fields of RevisePasswordActivity in a fixed order and, only if all
 * pass, reads the saved user id and submits the change. Each field must be non-empty and at least
 * six characters long, and the new and confirmation passwords must be equal. The first failing
 * check shows its toast and stops the rest.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class RevisePasswordSubmitListener implements OnClickListener {
	
	final RevisePasswordActivity activity;
	
	RevisePasswordSubmitListener(RevisePasswordActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		String oldPassword = activity.oldPasswordEdit.getText().toString();
		
		String newPassword = activity.newPasswordEdit.getText().toString();
		
		String confirmPassword = activity.confirmPasswordEdit.getText().toString();
		
		// The old password is checked first, so "12345" (five characters) stops at the second
		// check even when the new fields are empty.
		if (oldPassword == null || oldPassword.length() == 0) {
			
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(
					R.string.profile_phone_oldpasswordEdit_prompt));
			
		} else if (oldPassword.length() < 6) {
			
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(
					R.string.profile_phone_oldpassword_errorLengthPrompt));
			
		} else if (newPassword == null || newPassword.length() == 0) {
			
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(
					R.string.profile_phone_newpasswordEdit_prompt));
			
		} else if (newPassword.length() < 6) {
			
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(
					R.string.profile_phone_newpassword_errorLengthPrompt));
			
		} else if (confirmPassword == null || confirmPassword.length() == 0) {
			
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(
					R.string.profile_password_enterAgainPrompt));
			
		} else if (confirmPassword.length() < 6) {
			
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(
					R.string.profile_password_againErrorLengthPrompt));
			
		} else if (!newPassword.equals(confirmPassword)) {
			
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(
					R.string.profile_password_confirmPasswordErrorPrompt));
			
		} else {
			
			SharedPreferences userPreferences = activity.getSharedPreferences(
					"user_info", Context.MODE_PRIVATE);
			// A missing saved id is sent as an empty string.
			String userId = userPreferences.getString("userID", "");
			
			RevisePasswordActivity.submitPasswordChange(activity, userId, oldPassword, newPassword);
		}
	}

}
