/*
 * Switches which of the three layouts on the one-key Wi-Fi screen is visible, after the base
 * handler has processed the same message. Message 95 shows only the done layout and message 96
 * shows only the start layout. The values 8 and 0 are View.GONE and View.VISIBLE.
 */
package com.zenlano.shenzhen.menu;

import android.os.Message;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.BaseActivityHandler;

final class OnkeyWifiHandler extends BaseActivityHandler
{
  final MenuOnkeyWifiActivity activity2;

  OnkeyWifiHandler(MenuOnkeyWifiActivity paramMenuOnkeyWifiActivity, BaseActivity paramActivity)
  {
    super(paramActivity);
    this.activity2 = paramMenuOnkeyWifiActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    default:
      return;
    case 95:
      this.activity2.connectingLayout.setVisibility(8);
      this.activity2.startLayout.setVisibility(8);
      this.activity2.doneLayout.setVisibility(0);
      return;
    case 96:
    }
    this.activity2.connectingLayout.setVisibility(8);
    this.activity2.doneLayout.setVisibility(8);
    this.activity2.startLayout.setVisibility(0);
  }
}
