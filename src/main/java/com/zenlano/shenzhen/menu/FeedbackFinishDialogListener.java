/*
 * Finishes the feedback activity from a dialog button; the dialog and the button index are
 * ignored.
 */
package com.zenlano.shenzhen.menu;

import android.content.DialogInterface;

final class FeedbackFinishDialogListener
  implements DialogInterface.OnClickListener
{
  final MenuTestFeedbackActivity activity;

  FeedbackFinishDialogListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
