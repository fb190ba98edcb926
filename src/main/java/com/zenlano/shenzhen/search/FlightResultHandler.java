/*
 * Handles messages posted to the flight result activity. Only what 0 does anything: it closes the
 * dialog, keeps msg.obj as flightInfo, and branches on its action type.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.UserRoleActivity;

import org.json.JSONObject;

final class FlightResultHandler extends Handler {
    final SearchResultListForFlightActivity activity;

    FlightResultHandler(SearchResultListForFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.dismissDialog();
                this.activity.flightInfo = (JSONObject) msg.obj;
                // The key is read exactly as "ationType". A missing key gives -1, which matches
                // neither branch, so nothing more happens.
                int actionType = this.activity.flightInfo.optInt("ationType", -1);
                // Type 0 starts UserRoleActivity for a result with request code 0 and slides it up
                // from the bottom. Type 1 requests the flight by its flightID.
                if (actionType == 0) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity.context, UserRoleActivity.class);
                    this.activity.startActivityForResult(intent, 0);
                    this.activity.overridePendingTransition(R.anim.push_bottom_in, 0);
                    return;
                } else if (actionType == 1) {
                    this.activity.requestFlightById(this.activity.flightInfo.optString("flightID", ""));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
