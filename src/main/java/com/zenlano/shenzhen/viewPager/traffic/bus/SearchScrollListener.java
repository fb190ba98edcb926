/*
 * Scroll listener for the search result list. Both callbacks are empty, so scrolling triggers
 * nothing here.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.widget.AbsListView;

final class SearchScrollListener implements AbsListView.OnScrollListener {
	final TrafficAirportBusSearchActivity activity;

	SearchScrollListener(TrafficAirportBusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
