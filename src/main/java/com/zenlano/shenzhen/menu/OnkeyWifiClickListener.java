package com.zenlano.shenzhen.menu;

import android.view.View;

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
    case 2131362090:
      this.activity.connectWifi();
      return;
    case 2131361834:
    }
    this.activity.finish();
  }
}
