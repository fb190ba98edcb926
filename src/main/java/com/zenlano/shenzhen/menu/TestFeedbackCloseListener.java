/*
 * Click handler that closes the test feedback screen: it hides the soft keyboard through the
 * activity's back layout first, then finishes the activity.
 */
package com.zenlano.shenzhen.menu;

import android.view.View;

import com.zenlano.shenzhen.util.AppUtils;

final class TestFeedbackCloseListener
  implements View.OnClickListener
{
  final MenuTestFeedbackActivity activity;

  TestFeedbackCloseListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onClick(View paramView)
  {
    AppUtils.hideKeyboard(this.activity.backLayout);
    this.activity.finish();
  }
}
