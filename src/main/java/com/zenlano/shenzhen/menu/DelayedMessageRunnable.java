/*
 * After a one-second pause on its own thread, tells the one-key Wi-Fi screen's handler the
 * outcome: message 96 for code "0001", and 95 for anything else, including null.
 */
package com.zenlano.shenzhen.menu;

final class DelayedMessageRunnable
  implements Runnable
{
  final OnkeyWifiCallback callback;
  private final String code;

  DelayedMessageRunnable(OnkeyWifiCallback paramOnkeyWifiCallback, String paramString)
  {
    this.callback = paramOnkeyWifiCallback;
    this.code = paramString;
  }

  public final void run()
  {
    try
    {
      Thread.sleep(1000L);
      if ("0001".equals(this.code))
      {
        this.callback.activity.listener.sendEmptyMessage(96);
        return;
      }
      this.callback.activity.listener.sendEmptyMessage(95);
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
