/*
 * Submit handler for MenuFeedbackActivity. It validates the phone number and feedback text, then
 * shows a progress dialog and sends an "idea" request whose reply goes to
 * FeedbackResponseCallback.
 */
package com.zenlano.shenzhen.menu;

import airport.api.Serverimpl.ServerRequest;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.util.PhoneValidator;
import com.zenlano.shenzhen.R;

final class SubmitClickListener implements View.OnClickListener
{
	final MenuFeedbackActivity activity;

	SubmitClickListener(MenuFeedbackActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.phoneNumber = activity.phoneInput.getText().toString();
		// "0" means no error. The first failing check in the else-if chain replaces it with its
		// message, so only one message appears.
		String error = "0";
		if (activity.phoneNumber == null || "".equals(activity.phoneNumber))
		{
			error = activity.getString(R.string.menu_feedback_mobile_null);
		}
		else if (activity.phoneNumber.length() != 11)
		{
			error = activity.getString(R.string.menu_login_activity_check_mobile_length);
		}
		else if (!PhoneValidator.isValidPhone(activity.phoneNumber))
		{
			error = activity.getString(R.string.menu_login_activity_check_mobile_format);
		}
		else
		{
			// Content is read only once the phone number passes all checks.
			activity.content = activity.contentInput.getText().toString();
			if (activity.content == null || "".equals(activity.content))
			{
				error = activity.getString(R.string.menu_feedback_check_idea);
			}
		}
		if (!"0".equals(error))
		{
			DialogUtils.showMessageDialog(activity.context, error);
			return;
		}
		activity.showDialog(null, activity.getString(R.string.common_toast_net_prompt_down));
		ServerRequest serverRequest = new ServerRequest("idea",
				new String[]
				{ "phone", "idea" }, new String[]
				{ activity.phoneInput.getText().toString(), activity.content });
		serverRequest.callback = new FeedbackResponseCallback(activity);
		serverRequest.sendPrimary();
		// After sending, the soft keyboard is hidden if the input method manager reports it
		// active.
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive())
		{
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}
}
