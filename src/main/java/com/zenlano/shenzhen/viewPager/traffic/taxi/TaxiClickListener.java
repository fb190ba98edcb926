/*
 * Handles taps on the header's left layout by calling AppUtils.hideKeyboard with the activity's
 * close layout and then finishing the activity; taps on any other view id do nothing.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

final class TaxiClickListener implements View.OnClickListener {
	TaxiClickListener(TrafficTaxiActivity activity) {
		this.activity = activity;
	}
	final TrafficTaxiActivity activity;
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_head_left_layout:
			AppUtils.hideKeyboard(activity.closeLayout);
			activity.finish();
			break;
		default:
			break;
		}
	}
}
