/*
 * Handles taps on the three tab titles and the back view: each tab jumps the pager without
 * animation and sends a socket message, and back finishes the activity.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;

final class TrafficBusTabClickListener implements View.OnClickListener {

	private final TrafficAirportBusActivity activity;

	TrafficBusTabClickListener(TrafficAirportBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tab_title0:
				activity.viewPager.setCurrentItem(0, false);
				// The message carries the tab's code, DateUtils.nowWithOffset() and the previous
				// maxRetry, which is then overwritten; tapping tab 1 after tab 0 sends 03 308 with
				// the time and 307.
				MyApplication.socketManager.send( "03 307 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry );
				MyApplication.maxRetry = 307;
				break;

			case R.id.tab_title1:
				activity.viewPager.setCurrentItem(1, false);
				MyApplication.socketManager.send( "03 308 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry );
				MyApplication.maxRetry = 308;
				break;
			case R.id.tab_title2:
				MyApplication.socketManager.send( "03 309 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry );
				MyApplication.maxRetry = 309;
				activity.viewPager.setCurrentItem(2, false);
				break;

			case R.id.back_layout:
				activity.finish();
				break;
		}

	}
}
