/*
 * Handles the submit tap on the feedback quiz. A wrong answer opens a dialog that cannot be
 * cancelled, whose buttons either finish the activity or load another question. A right answer
 * validates the form and starts a PublicTestTask on a new thread. The task reports back through
 * the activity's handler, which FeedbackHandler processes.
 */
package com.zenlano.shenzhen.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.c.task.PublicTestTask;
import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.R;

final class AnswerSubmitListener
  implements View.OnClickListener
{
  final MenuTestFeedbackActivity activity;

  AnswerSubmitListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onClick(View paramView)
  {
    // The correct answer defaults to an empty string, so a question without one never matches a
    // selection of "A" or "B", and a null selectedAnswer never matches.
    if (!this.activity.currentQuestion.optString("answer_correct", "").equals(this.activity.selectedAnswer))
    {
      Context localContext = this.activity.context;
      String str = this.activity.getString(R.string.common_prompt_title);
      GiveUpDialogListener localGiveUpDialogListener = new GiveUpDialogListener(this);
      RetryDialogListener localRetryDialogListener = new RetryDialogListener(this);
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(localContext);
      localBuilder.setTitle(str);
      localBuilder.setMessage("回答错误");
      localBuilder.setCancelable(false);
      localBuilder.setPositiveButton("不答了", localGiveUpDialogListener);
      localBuilder.setNegativeButton("再答一次", localRetryDialogListener);
      // The dialog is shown only when the context is not an Activity that is already finishing.
      if (!(localContext instanceof Activity) || !((Activity)localContext).isFinishing())
        localBuilder.show();
    }
    else
    {
      String str = this.activity.checkContent();
      // checkContent returns "0" when the input is acceptable; any other string is the message
      // shown to the user.
      if (!"0".equals(str))
      {
        DialogUtils.showMessageDialog(this.activity.context, str);
        return;
      }
      this.activity.showDialog(null, this.activity.getString(R.string.common_toast_net_prompt_submit));
      this.activity.request = new PublicTestTask(this.activity.handler, this.activity.context, this.activity.userMobile, this.activity.remark);
      new Thread(this.activity.request).start();
      // The soft keyboard is hidden only after the request thread has started.
      InputMethodManager localInputMethodManager = (InputMethodManager)paramView.getContext().getSystemService("input_method");
      if (localInputMethodManager.isActive())
        localInputMethodManager.hideSoftInputFromWindow(paramView.getApplicationWindowToken(), 0);
    }
  }
}
