/*
 * Handles the reply to the device info request. It first dismisses the loading dialog whatever the
 * outcome. Then, when no error came back, it passes response.extra to ActionHandler, regardless of
 * the success flag.
 */
package com.zenlano.shenzhen.loading;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;

final class DeviceInfoCallback implements ResponseCallback {
    final LoadingActivity activity;

    DeviceInfoCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ServerResponse response) {
        this.activity.dismissDialog();
        if (response.error == null) {
            boolean success = response.success;
            ActionHandler actionHandler = new ActionHandler(this.activity.context);
            actionHandler.handleAction(response.extra);
        }

    }
}
