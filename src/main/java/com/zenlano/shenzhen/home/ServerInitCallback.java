/*
 * Reports the result of the automatic version check sent from HomeActivity.onCreate. It first
 * dismisses the activity's dialog in every case. It then shows the netception alert when the
 * response carries a local error, or otherwise passes the extra payload to ActionHandler.
 */
package com.zenlano.shenzhen.home;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.R;

final class ServerInitCallback implements ResponseCallback {
    final HomeActivity activity;

    ServerInitCallback(HomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onResult(ServerResponse serverResponse) {
        activity.dismissDialog();
        // 本地错误优先
        if (serverResponse.error != null) {
            new Alert().show(activity.context.getString(R.string.netception));
        } else {
            boolean success = serverResponse.success;
            new ActionHandler(activity.context)
                    .handleAction(serverResponse.extra);
        }
    }
}
