/*
 * Back handler for MenuFeedbackActivity: a click passes the activity's root layout to
 * AppUtils.hideKeyboard and then finishes the activity.
 */
package com.zenlano.shenzhen.menu;

import android.view.View;

import com.zenlano.shenzhen.util.AppUtils;

final class FeedbackCloseListener implements View.OnClickListener
{
	final MenuFeedbackActivity activity;

	FeedbackCloseListener(MenuFeedbackActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		AppUtils.hideKeyboard(activity.rootLayout);
		activity.finish();
	}
}
