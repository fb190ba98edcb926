/*
 * Routes taps on the bus page's buttons to other screens, chosen by view id, starting each
 * activity from the page's context.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.search.SearchFlightActivity;
import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreListActivity;

final class BusPageClickListener implements View.OnClickListener {

	private final TrafficAirportBusListPage page;

	BusPageClickListener(TrafficAirportBusListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// The first three ids all open ShoppingStoreListActivity with no extras, so the
		// destination cannot tell which one was tapped; the search button opens
		// SearchFlightActivity. Ids not listed do nothing.
		switch (v.getId()) {
		case R.id.hengdao://横岛

			intent = new Intent(page.context, ShoppingStoreListActivity.class);
			page.context.startActivity(intent);

			break;

		case R.id.jiayouzhan:
			intent = new Intent(page.context, ShoppingStoreListActivity.class);
			page.context.startActivity(intent);

			break;

		case R.id.shoupiao:
			intent = new Intent(page.context, ShoppingStoreListActivity.class);
			page.context.startActivity(intent);

			break;

		case R.id.traffic_search_btn:
			intent = new Intent(page.context, SearchFlightActivity.class);
			page.context.startActivity(intent);
			break;
		}
		
	}
}
