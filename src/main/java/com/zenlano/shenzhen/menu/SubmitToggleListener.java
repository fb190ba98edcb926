/*
 * Ties the submit button to the agreement checkbox. Checking the box makes the button's background
 * fully opaque and clickable; unchecking it sets alpha 100 of 255 and blocks clicks.
 */
package com.zenlano.shenzhen.menu;

import android.widget.CompoundButton;

final class SubmitToggleListener implements CompoundButton.OnCheckedChangeListener
{
	final MenuFeedbackActivity activity;

	SubmitToggleListener(MenuFeedbackActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		if (isChecked)
		{
			activity.submitButton.getBackground().setAlpha(255);
			activity.submitButton.setClickable(true);
		}
		else
		{
			activity.submitButton.getBackground().setAlpha(100);
			activity.submitButton.setClickable(false);
		}
	}
}
