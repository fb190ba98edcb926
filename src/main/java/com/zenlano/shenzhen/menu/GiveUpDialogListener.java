/*
 * Closes the quiz activity when the user gives up after a wrong answer, reaching it through the
 * AnswerSubmitListener that built the dialog.
 */
package com.zenlano.shenzhen.menu;

import android.content.DialogInterface;

final class GiveUpDialogListener
  implements DialogInterface.OnClickListener
{
  final AnswerSubmitListener parent;

  GiveUpDialogListener(AnswerSubmitListener paramAnswerSubmitListener)
  {
    this.parent = paramAnswerSubmitListener;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.activity.finish();
  }
}
