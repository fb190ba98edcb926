package com.zenlano.shenzhen.menu;

import android.view.View;

import com.zenlano.shenzhen.util.AppUtils;

final class FeedbackCloseListener2
  implements View.OnClickListener
{
  final MenuTestFeedbackActivity activity;

  FeedbackCloseListener2(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onClick(View paramView)
  {
    AppUtils.hideKeyboard(this.activity.backLayout);
    this.activity.finish();
  }
}
