/*
 * Dispatches messages posted to this handler: JSON action payloads go to a new ActionHandler built
 * on the activity, and one code shows a localized error alert.
 */
package com.zenlano.shenzhen;

import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

public abstract class BaseActivityHandler extends Handler {
    final BaseActivity activity;

    public BaseActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other code falls through and is ignored.
        switch (msg.what) {
            // Code 97 closes the activity's dialog before handling the action; code 98 handles it
            // with the dialog left as is.
            case 97:
                activity.dismissDialog();
                ActionHandler actionHandler = new ActionHandler(this.activity);
                // msg.obj must be a JSONObject here, or the cast throws.
                actionHandler.handleAction((JSONObject) msg.obj);
                break;
            case 98:
                ActionHandler actionHandler2 = new ActionHandler(this.activity);
                actionHandler2.handleAction((JSONObject) msg.obj);
                break;
            case 9999:
                new Alert().show(activity.getString(R.string.wnhx_err_msg));
               break;
        }

    }
}
