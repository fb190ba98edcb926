/*
 * Shows a server message as an alert dialog, with buttons chosen by the message type; MsgNotifier
 * posts it through runOnUiThread when the app is in the foreground. Type 0 gets only a close
 * button. Type 1 adds a show-detail button wired to FlightDetailListener, and types 2 and 3 get a
 * single show-detail button wired to PrivateMessageListener. Both listeners reach back through the
 * package-visible notifier field for a context. Any other type shows nothing.
 */
package com.zenlano.shenzhen.service;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.net.ApiResponse;

final class MsgDialogTask implements Runnable {

    MsgDialogTask(MsgNotifier paramMsgNotifier, int paramInt, ApiResponse paramApiResponse, String paramString) {
        this.notifier = paramMsgNotifier;
        this.type = paramInt;
        this.msg = paramApiResponse;
        this.flightId = paramString;
    }

    public final void run() {
        // Each branch themes the builder around BaseActivity.currentActivity rather than the
        // notifier's context, since a dialog needs an activity window; the notifier's context only
        // supplies the strings.
        if (this.type == 0) {
            final AlertDialog.Builder localBuilder = new AlertDialog.Builder(new ContextThemeWrapper(BaseActivity.currentActivity, R.style.AlertDialogTheme));
            localBuilder.setTitle(this.notifier.context.getString(R.string.message_from_server));
            localBuilder.setMessage(this.msg.getMessage());
            // A null listener makes the button simply dismiss the dialog.
            localBuilder.setPositiveButton(this.notifier.context.getString(R.string.dialog_plane_close), null);
            final AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
        } else if (this.type == 1) {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(new ContextThemeWrapper(BaseActivity.currentActivity, R.style.AlertDialogTheme));
            localBuilder.setTitle(this.notifier.context.getString(R.string.message_from_server));
            localBuilder.setMessage(this.msg.getMessage());
            // The flight id that MsgNotifier read from the response is passed on here, so the
            // detail screen opens for that flight.
            localBuilder.setPositiveButton(this.notifier.context.getString(R.string.dialog_show_detail), new FlightDetailListener(this, flightId));
            localBuilder.setNegativeButton(this.notifier.context.getString(R.string.dialog_plane_close), null);
            final AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
        } else if (this.type == 2 || this.type == 3) {
            final AlertDialog.Builder localBuilder = new AlertDialog.Builder(new ContextThemeWrapper(BaseActivity.currentActivity, R.style.AlertDialogTheme));
            localBuilder.setTitle(this.notifier.context.getString(R.string.message_from_server));
            localBuilder.setMessage(this.msg.getMessage());
            // This branch has no negative button, so the only button opens the private message
            // list.
            localBuilder.setPositiveButton(this.notifier.context.getString(R.string.dialog_show_detail), new PrivateMessageListener(this));
            final AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
        }
    }

    final MsgNotifier notifier;
    private final int type;
    private final ApiResponse msg;
    private final String flightId;
}
