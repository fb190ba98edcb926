/*
 * Caches a message row's time and title views so a recycled row skips findViewById.
 */
package com.zenlano.shenzhen.menu;

import android.widget.TextView;

final class ViewHolder {
	final MessageListAdapter adapter;

	ViewHolder(MessageListAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	TextView timeView;
	TextView titleView;
}
