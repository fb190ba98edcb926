/*
 * Closes the province bus detail activity when its back view is tapped, removing it from the back
 * stack.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.View;

final class ProvinceBackClickListener implements View.OnClickListener {

	final TrafficAirportBusDetailProvinceActivity activity;

	ProvinceBackClickListener(TrafficAirportBusDetailProvinceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
