/*
 * Receives the one-key Wi-Fi server response. A transport error moves the screen straight to
 * message 95 and shows a not-connected alert. A successful response hands its message code to
 * DelayedMessageRunnable, which posts the screen message a second later.
 */
package com.zenlano.shenzhen.menu;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.MessageResponse;
import com.zenlano.shenzhen.R;

final class OnkeyWifiCallback
  implements ResponseCallback
{
  final MenuOnkeyWifiActivity activity;

  OnkeyWifiCallback(MenuOnkeyWifiActivity paramMenuOnkeyWifiActivity)
  {
    this.activity = paramMenuOnkeyWifiActivity;
  }

  @Override
  public final void onResult(ServerResponse paramServerResponse)
  {
    if (paramServerResponse.error != null)
    {
      this.activity.listener.sendEmptyMessage(95);
      new Alert().show(this.activity.context.getString(R.string.common_toast_net_not_connect));
      return;
    }
    if (paramServerResponse.success)
    {
      String str = ((MessageResponse)paramServerResponse.result).message;
      new Thread(new DelayedMessageRunnable(this, str)).start();
    }
    // The extra field goes to ActionHandler for both successful and unsuccessful responses, but
    // not after an error.
    new ActionHandler(this.activity.context).handleAction(paramServerResponse.extra);
  }
}
