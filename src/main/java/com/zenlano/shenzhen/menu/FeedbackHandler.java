/*
 * Turns result messages from the feedback submission into UI changes on the looper of the thread
 * that created it. For most codes it dismisses the progress dialog first and then shows a result
 * dialog or a toast. Code 9999 instead shows a cancelable not-connected prompt.
 */
package com.zenlano.shenzhen.menu;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.R;

final class FeedbackHandler extends Handler
{
  final MenuTestFeedbackActivity activity;

  FeedbackHandler(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    super();
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    String str1;
    switch (paramMessage.what)
    {
    default:
      return;
    case 702:
      this.activity.dismissDialog();
      str1 = (String)paramMessage.obj;
      this.activity.showResultDialog(702, str1);
      return;
    case 704:
      this.activity.dismissDialog();
      String str2 = (String)paramMessage.obj;
      this.activity.showResultDialog(704, str2);
      return;
    // Unlike the other codes, 9999 does not dismiss the progress dialog first.
    case 9999:
      this.activity.showCancelableDialog(this.activity.getString(R.string.common_toast_net_not_connect));
      return;
    // On code 100 the activity closes after the toast; on 200 the activity stays open.
    case 100:
      this.activity.dismissDialog();
      DialogUtils.showToastAndCooldown(this.activity.context, this.activity.getString(R.string.menu_feedback_net_succeed));
      this.activity.finish();
      return;
    case 200:
    }
    this.activity.dismissDialog();
    DialogUtils.showToastAndCooldown(this.activity.context, this.activity.getString(R.string.menu_feedback_net_fail));
  }
}
