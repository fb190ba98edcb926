/*
 * Timer task that clears the map view's tapReleased flag and then sends message 401 to the view's
 * message handler.
 */
package com.jalbemex.frm.map;

import android.os.Message;

import java.util.TimerTask;

final class DelayedRedrawTask extends TimerTask {
    DelayedRedrawTask(MapView mv) {
	this.mapView = mv;
    }

    @Override
    public final void run() {
	this.mapView.tapReleased = false;
	Message msg = new Message();
	msg.what = 401;
	this.mapView.messageHandler.sendMessage(msg);
    }

    final MapView mapView;
}
