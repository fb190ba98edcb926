/*
 * Fetches one pending server message and delivers it either as a status bar notification or as an
 * in-app dialog, depending on whether the app is in the foreground. handleNewMessage sends
 * "msg_getMsg" through UdpRequester and acts only on response code 0, reading the flight id and a
 * "type" field that picks the destination. Type 0 goes to DialogActivity, 1 to the flight detail
 * screen, and 2 or 3 to the private message list. When BaseActivity.paused is set it posts a
 * notification whose tap opens that screen; otherwise it hands a MsgDialogTask to the current
 * activity's UI thread.
 */
package com.zenlano.shenzhen.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.DialogActivity;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.menu.personalCenter.PrivateMessageListActivity;
import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.UdpRequester;
import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

public final class MsgNotifier {
    public MsgNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /**
     * synchronized locks only this instance, and MsgPollTask builds a fresh notifier each cycle,
     * so calls on different instances are not serialized against each other.
     */
    public synchronized void handleNewMessage() {
        UdpRequester udpRequester = new UdpRequester();
        final ApiResponse resp = udpRequester.request("msg_getMsg", context);
        if (resp.getCode() == 0) {
            final String flightId = resp.getFlightId();
            // A missing type field falls back to 0, the plain message case.
            final int type = resp.getJson().optInt("type", 0);
            if (BaseActivity.paused) {
                // app not in foreground: post a status bar notification
                Notification notification = new Notification(R.drawable.icon, "", System.currentTimeMillis());
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                // Plays the app's bundled raw sound instead of the default notification sound.
                notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.min);

                // Types other than 0 to 3 leave the intent null, so the notification is still
                // posted but has no content intent to open.
                Intent intent = null;
                if (type == 0) {
                    intent = new Intent();
                    intent.setClass(context, DialogActivity.class);
                } else if (type == 1) {
                    intent = new Intent();
                    intent.setClass(context, FlightDetailActivity.class);
                    intent.putExtra("flightId", flightId);
                } else if (type == 2 || type == 3) {
                    intent = new Intent();
                    intent.setClass(context, PrivateMessageListActivity.class);
                }
                if (intent != null) {
                    // The current time as request code gives each PendingIntent its own slot, so
                    // FLAG_UPDATE_CURRENT does not overwrite an older notification's extras, such
                    // as a different flightId.
                    PendingIntent pt = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    notification.contentIntent = pt;
                }
                notification.extras.putCharSequence(Notification.EXTRA_TITLE, context.getString(R.string.app_name));
                notification.extras.putCharSequence(Notification.EXTRA_TEXT, resp.getMessage());
                // Using the truncated timestamp as the id keeps each message as a separate
                // notification instead of replacing the previous one.
                notificationManager.notify((int) System.currentTimeMillis(), notification);
            } else {
                // In the foreground, a null current activity means there is nowhere to show a
                // dialog, so the message is dropped.
                if (BaseActivity.currentActivity != null) {
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // The top activity of the most recent running task is checked so that no
                    // dialog appears over the loading screen; in that case the message is dropped
                    // as well.
                    String className = am.getRunningTasks(1).get(0).topActivity.getClassName();
                    if (!className.equals("com.zenlano.shenzhen.loading.LoadingActivity")) {
                        BaseActivity.currentActivity.runOnUiThread(new MsgDialogTask(this, type, resp, flightId));
                    }
                }
            }

        }
    }

    Context context;
    NotificationManager notificationManager;

}
