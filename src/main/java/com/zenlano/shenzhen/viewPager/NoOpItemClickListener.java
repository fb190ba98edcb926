/*
 * Item click listener for the message list activity whose handler is empty, so tapping a row has
 * no effect.
 */
package com.zenlano.shenzhen.viewPager;

import android.view.View;
import android.widget.AdapterView;

final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
	final FlightDetailMessageListActivity activity;

	NoOpItemClickListener(FlightDetailMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
