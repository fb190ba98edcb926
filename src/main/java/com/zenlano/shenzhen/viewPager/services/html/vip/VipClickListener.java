/*
 * Handles taps on the back area and the three VIP lounge tabs. Back finishes the activity; each
 * tab sets serverCode for its index and jumps the pager to that page.
 */
package com.zenlano.shenzhen.viewPager.services.html.vip;

import android.view.View;

import com.zenlano.shenzhen.R;

final class VipClickListener implements View.OnClickListener {
	final ServiceVipRoomActivity activity;

	VipClickListener(ServiceVipRoomActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.layout_title_back:
			activity.finish();
			break;
		case R.id.txt_vipro_one:
			activity.selectServer(activity.serviceName, 0);
			// Passing false switches pages without a smooth scroll. A real page change triggers
			// VipPageListener.onPageSelected, which selects the server again and loads the page.
			activity.pager.setCurrentItem(0, false);
			break;
		case R.id.txt_vipro_two:
			activity.selectServer(activity.serviceName, 1);
			activity.pager.setCurrentItem(1, false);
			break;
		case R.id.txt_vipro_three:
			activity.selectServer(activity.serviceName, 2);
			activity.pager.setCurrentItem(2, false);
			break;
		default:
			break;
		}
	}
}
