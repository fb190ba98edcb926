/*
 * Handles the show-detail button of a type 2 or 3 server message dialog by starting
 * PrivateMessageListActivity from BaseActivity.currentActivity. Unlike the flight listener it
 * passes no extras, and it uses the dialog task only to reach the notifier's context.
 */
package com.zenlano.shenzhen.service;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.menu.personalCenter.PrivateMessageListActivity;

final class PrivateMessageListener implements DialogInterface.OnClickListener {
    PrivateMessageListener(MsgDialogTask paramMsgDialogTask) {
        this.msgDialogTask = paramMsgDialogTask;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        Intent localIntent = new Intent();
        localIntent.setClass(this.msgDialogTask.notifier.context, PrivateMessageListActivity.class);
        BaseActivity.currentActivity.startActivity(localIntent);
    }

    final MsgDialogTask msgDialogTask;
}
