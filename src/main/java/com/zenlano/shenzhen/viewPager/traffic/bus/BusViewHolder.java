package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.widget.TextView;

/**
 * Holds the name, start and arrival text views of one list row.
 */
final class BusViewHolder {

	private final BusRouteAdapter adapter;
	TextView nameView;
	TextView startView;
	TextView arriveView;

	BusViewHolder(BusRouteAdapter adapter) {
		this.adapter = adapter;
	}

}
