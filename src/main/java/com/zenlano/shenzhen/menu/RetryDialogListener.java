/*
 * Replaces the current quiz question with a random one after a wrong answer, refreshing the
 * question text and both option labels.
 */
package com.zenlano.shenzhen.menu;

import android.content.DialogInterface;

import org.json.JSONObject;

final class RetryDialogListener
  implements DialogInterface.OnClickListener
{
  final AnswerSubmitListener parent;

  RetryDialogListener(AnswerSubmitListener paramAnswerSubmitListener)
  {
    this.parent = paramAnswerSubmitListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The index runs from 0 to 9, so questions must hold at least ten entries; for example, a
    // random value of 0.73 gives index 7.
    int i = (int)(10.0D * Math.random());
    this.parent.activity.currentQuestion = ((JSONObject)this.parent.activity.questions.get(i));
    this.parent.activity.questionView.setText(this.parent.activity.currentQuestion.optString("question", ""));
    this.parent.activity.optionA.setText(this.parent.activity.currentQuestion.optString("answer_A", ""));
    this.parent.activity.optionB.setText(this.parent.activity.currentQuestion.optString("answer_B", ""));
    // Option A is checked again so the radio group starts from a known choice for the new
    // question.
    this.parent.activity.optionA.setChecked(true);
  }
}
