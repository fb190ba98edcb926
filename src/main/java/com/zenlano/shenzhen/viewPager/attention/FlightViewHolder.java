/*
 * Caches the eight TextViews of one flight row, so FlightListAdapter can rebind a recycled row
 * without repeated findViewById lookups.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.widget.TextView;

final class FlightViewHolder {
	final FlightListAdapter adapter;
	TextView flightNumberView;
	TextView departAirportView;
	TextView departStatusView;
	TextView departTimeView;
	TextView arriveAirportView;
	TextView arriveStatusView;
	TextView arriveTimeView;
	TextView statusView;

	FlightViewHolder(FlightListAdapter adapter) {
		this.adapter = adapter;
	}
}
