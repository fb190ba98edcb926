/*
 * Handles the show-detail button of a type 1 server message dialog. The click builds an intent for
 * FlightDetailActivity carrying the flight id, and starts it from BaseActivity.currentActivity;
 * the notifier's context only names the target class.
 */
package com.zenlano.shenzhen.service;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

final class FlightDetailListener implements DialogInterface.OnClickListener {

    FlightDetailListener(MsgDialogTask paramMsgDialogTask, String paramString) {
        this.msgDialogTask = paramMsgDialogTask;
        this.flightId = paramString;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.msgDialogTask.notifier.context, FlightDetailActivity.class);
        // MsgNotifier puts the id under the same "flightId" key in its notification path, so both
        // routes give the activity the same extra.
        localIntent.putExtra("flightId", flightId);
        BaseActivity.currentActivity.startActivity(localIntent);
    }

    final MsgDialogTask msgDialogTask;
    private final String flightId;
}
