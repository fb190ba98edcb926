package com.zenlano.shenzhen.viewPager;

import android.view.View;

/**
 * Closes the message list screen when the bound view is clicked.
 */
final class FinishClickListener2 implements View.OnClickListener {
	final FlightDetailMessageListActivity activity;

	FinishClickListener2(FlightDetailMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
