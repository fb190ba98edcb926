/*
 * Opens the HTML page screen for the fixed page id "other_002" when its view is tapped, using a
 * title taken from a string resource.
 */
package com.zenlano.shenzhen.menu;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivityByWebId;
import com.zenlano.shenzhen.R;

final class HelpClickListener
  implements View.OnClickListener
{
  final MenuTestFeedbackActivity activity;

  HelpClickListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.activity.context, ShowHtmlActivityByWebId.class);
    localIntent.putExtra("webID", "other_002");
    localIntent.putExtra("webName", this.activity.context.getString(R.string.menu_activity_html_title));
    // The screen is started from the activity's context field, not from the tapped view's context.
    this.activity.context.startActivity(localIntent);
  }
}
