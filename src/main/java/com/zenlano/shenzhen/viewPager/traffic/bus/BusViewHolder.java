package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.widget.TextView;

/**
 * Holds the title, price and detail text views of one list row.
 */
final class BusViewHolder {

	private final BusRouteAdapter adapter;
	TextView titleView;
	TextView priceView;
	TextView detailView;

	BusViewHolder(BusRouteAdapter adapter) {
		this.adapter = adapter;
	}

}
