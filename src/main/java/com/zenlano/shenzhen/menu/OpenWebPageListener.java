/*
 * Click handler on the feedback screen's help text. It starts ShowHtmlActivityByWebId from the
 * feedback activity, passing "other_002" as webID and a localized title as webName.
 */
package com.zenlano.shenzhen.menu;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivityByWebId;
import com.zenlano.shenzhen.R;

final class OpenWebPageListener implements View.OnClickListener
{
	final MenuFeedbackActivity activity;

	OpenWebPageListener(MenuFeedbackActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, ShowHtmlActivityByWebId.class);
		intent.putExtra("webID", "other_002");
		intent.putExtra("webName", activity.context.getString(R.string.menu_activity_html_title));
		activity.context.startActivity(intent);
	}
}
