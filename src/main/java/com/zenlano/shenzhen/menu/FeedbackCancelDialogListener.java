/*
 * Closes the feedback activity when its dialog button is pressed, whatever the button index or
 * dialog.
 */
package com.zenlano.shenzhen.menu;

import android.content.DialogInterface;

final class FeedbackCancelDialogListener
  implements DialogInterface.OnClickListener
{
  final MenuTestFeedbackActivity activity;

  FeedbackCancelDialogListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.finish();
  }
}
