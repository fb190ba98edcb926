/*
 * Handles taps on the park screen. The header opens or closes the home sliding layout, and each
 * tab switches the pager without animation and reports the tab to the socket manager.
 */
package com.zenlano.shenzhen.viewPager.home2;

import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;

final class ParkClickListener implements View.OnClickListener {
	final ParkItem park;

	ParkClickListener(ParkItem park) {
		this.park = park;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_header:
			if (HomeActivity.slidingLayout.isOpen()) {
				HomeActivity.slidingLayout.close();
			} else {
				HomeActivity.slidingLayout.open();
			}
			AppUtils.hideKeyboard(park.rootView);
			break;
		case R.id.tab_1:
			this.park.pager.setCurrentItem(0, false);
			// The message carries the tab's code, a timestamp and the previous maxRetry, which is
			// then replaced; e.g. tab_2 right after tab_1 sends "03 314 <time> 313".
			MyApplication.socketManager.send("03 313 " + DateUtils.nowWithOffset()
					+ " " + MyApplication.maxRetry);
			MyApplication.maxRetry = 313;
			break;
		case R.id.tab_2:
			this.park.pager.setCurrentItem(1, false);
			MyApplication.socketManager.send("03 314 " + DateUtils.nowWithOffset()
					+ " " + MyApplication.maxRetry);
			MyApplication.maxRetry = 314;
			break;
		case R.id.tab_3:
			this.park.pager.setCurrentItem(2, false);
			MyApplication.socketManager.send("03 315 " + DateUtils.nowWithOffset()
					+ " " + MyApplication.maxRetry);
			MyApplication.maxRetry = 315;
			break;
		}
	}
}
