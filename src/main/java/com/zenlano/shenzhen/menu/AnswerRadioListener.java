/*
 * Copies the checked radio button of the feedback quiz into the activity's selectedAnswer, which
 * AnswerSubmitListener compares with the question's correct answer.
 */
package com.zenlano.shenzhen.menu;

import android.widget.RadioGroup;
import com.zenlano.shenzhen.R;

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
    // Any other id leaves selectedAnswer unchanged.
    switch (paramInt)
    {
    default:
      return;
    case R.id.rb_answer_A:
      this.activity.selectedAnswer = "A";
      return;
    case R.id.rb_answer_B:
    }
    this.activity.selectedAnswer = "B";
  }
}
