/*
 * Routes taps on the one-key Wi-Fi screen. The retry button calls connectWifi again, the back area
 * finishes the activity, and other views are ignored.
 */
package com.zenlano.shenzhen.menu;

import android.view.View;
import com.zenlano.shenzhen.R;

final class OnkeyWifiClickListener
  implements View.OnClickListener
{
  final MenuOnkeyWifiActivity activity;

  OnkeyWifiClickListener(MenuOnkeyWifiActivity paramMenuOnkeyWifiActivity)
  {
    this.activity = paramMenuOnkeyWifiActivity;
  }

  public final void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.btn_connect_post_again:
      this.activity.connectWifi();
      return;
    case R.id.ll_back:
    }
    this.activity.finish();
  }
}
