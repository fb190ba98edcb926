package com.zenlano.shenzhen.menu;

import android.widget.RadioGroup;

final class AnswerRadioListener
  implements RadioGroup.OnCheckedChangeListener
{
  final MenuTestFeedbackActivity activity;

  AnswerRadioListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    switch (paramInt)
    {
    default:
      return;
    case 2131362081:
      this.activity.selectedAnswer = "A";
      return;
    case 2131362082:
    }
    this.activity.selectedAnswer = "B";
  }
}
