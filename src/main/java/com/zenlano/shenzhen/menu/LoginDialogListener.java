/*
 * Sends the user to LoginActivity from a dialog button; the feedback activity is not finished
 * here, so it stays underneath.
 */
package com.zenlano.shenzhen.menu;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlano.shenzhen.menu.personalCenter.LoginActivity;

final class LoginDialogListener
  implements DialogInterface.OnClickListener
{
  final MenuTestFeedbackActivity activity;

  LoginDialogListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.activity.context, LoginActivity.class);
    this.activity.startActivity(localIntent);
  }
}
