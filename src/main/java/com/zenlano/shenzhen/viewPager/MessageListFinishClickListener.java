/*
 * Closes the owning message list activity on click by calling finish.
 */
package com.zenlano.shenzhen.viewPager;

import android.view.View;

final class MessageListFinishClickListener implements View.OnClickListener {
	final FlightDetailMessageListActivity activity;

	MessageListFinishClickListener(FlightDetailMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
