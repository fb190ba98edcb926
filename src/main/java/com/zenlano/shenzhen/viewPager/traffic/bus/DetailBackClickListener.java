/*
 * Closes the bus detail activity when its back view is tapped, removing it from the back stack.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.View;

final class DetailBackClickListener implements View.OnClickListener {

	private final TrafficAirportBusDetailActivity activity;

	DetailBackClickListener(TrafficAirportBusDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
