/*
 * Handles taps on the title back area and the two airline tabs. Back finishes the activity; a tab
 * sets the activity's serverCode for its index and jumps the pager to that page.
 */
package com.zenlano.shenzhen.viewPager.services.html.airline;

import android.view.View;

import com.zenlano.shenzhen.R;

final class AirlineClickListener implements View.OnClickListener {
	final ServiceAirlineActivity activity;

	AirlineClickListener(ServiceAirlineActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.layout_title_back:
			activity.finish();
			break;
		case R.id.txt_airline_one:
			activity.selectServer(activity.teamType, 0);
			// Passing false switches pages without a smooth scroll. A real page change triggers
			// AirlinePageListener.onPageSelected, which selects the server again and loads the
			// page.
			activity.pager.setCurrentItem(0, false);
			break;
		case R.id.txt_airline_two:
			activity.selectServer(activity.teamType, 1);
			activity.pager.setCurrentItem(1, false);
			break;
		default:
			break;
		}
	}
}
