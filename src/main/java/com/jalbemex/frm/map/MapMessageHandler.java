/*
 * Refreshes the map view for messages posted by the location manager. Message 401 always
 * refreshes. Message 103 refreshes only when arg2 is 100 and Flags.busy is false. All other
 * messages are ignored.
 */
package com.jalbemex.frm.map;

import android.os.Handler;
import android.os.Message;

import com.jalbemex.frm.config.Flags;

final class MapMessageHandler extends Handler {
	final MapView mapView;

	MapMessageHandler(MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 103:
			if ((msg.arg2 == 100) && (!Flags.busy))
				break;
			return;
		case 401:
			break;
		default:
			return;
		}
		this.mapView.refresh();
	}
}
