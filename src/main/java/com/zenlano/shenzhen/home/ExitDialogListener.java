/*
 * Confirm action of the home screen's exit dialog. It finishes HomeActivity, then sends a fixed
 * message followed by DateUtils.nowWithOffset() through the application's socket manager. finish
 * only requests the close, so the send still runs.
 */
package com.zenlano.shenzhen.home;

import android.content.DialogInterface;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    ExitDialogListener(HomeActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
        MyApplication.socketManager.send("02 003 " + DateUtils.nowWithOffset());
    }
}
