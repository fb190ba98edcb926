/*
 * Once the indicator's slide ends, selects the tab at the stored position and loads that page.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.animation.Animation;

import com.zenlano.shenzhen.viewPager.ListPageItem;

final class TrafficBusAnimationListener implements Animation.AnimationListener {

	final TrafficBusPageChangeListener listener;
	private final int position;

	TrafficBusAnimationListener(TrafficBusPageChangeListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Tab selection runs first; loadData receives the index as its type, so the second page
		// gets 1.
		listener.activity.selectTab(position);
		((ListPageItem) listener.activity.pages.get(position)).loadData(position);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
