/*
 * Ties the feedback screen's submit button to a checkable control: checked makes the button fully
 * opaque and clickable, unchecked dims its background to alpha 100 of 255 and stops clicks.
 */
package com.zenlano.shenzhen.menu;

import android.widget.CompoundButton;

final class TestFeedbackSubmitToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MenuTestFeedbackActivity activity;

  TestFeedbackSubmitToggleListener(MenuTestFeedbackActivity paramMenuTestFeedbackActivity)
  {
    this.activity = paramMenuTestFeedbackActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.submitButton.getBackground().setAlpha(255);
      this.activity.submitButton.setClickable(true);
      // Returning here keeps the dimming steps below from undoing the checked state.
      return;
    }
    this.activity.submitButton.getBackground().setAlpha(100);
    this.activity.submitButton.setClickable(false);
  }
}
