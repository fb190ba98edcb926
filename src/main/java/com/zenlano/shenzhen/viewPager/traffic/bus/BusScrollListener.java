/*
 * Scroll listener for the bus list whose two callbacks are empty, so scrolling never triggers
 * loading or any other work.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.widget.AbsListView;

final class BusScrollListener implements AbsListView.OnScrollListener {

	private final TrafficAirportBusListPage page;

	BusScrollListener(TrafficAirportBusListPage page) {
		this.page = page;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
