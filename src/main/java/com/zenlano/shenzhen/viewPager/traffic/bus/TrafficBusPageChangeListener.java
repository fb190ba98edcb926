/*
 * Slides the tab indicator to the newly selected page, then lets TrafficBusAnimationListener
 * select the tab and load the page.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

final class TrafficBusPageChangeListener implements ViewPager.OnPageChangeListener {

	final TrafficAirportBusActivity activity;

	TrafficBusPageChangeListener(TrafficAirportBusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int index) {
		// Offsets are page index times indicatorWidth; with width 120, moving from page 0 to 2
		// slides 0 to 240 pixels.
		float fromPosition = activity.indicatorWidth * activity.pendingPage;
		float toPosition = activity.indicatorWidth * index;
		activity.pendingPage = index;

		Animation animation = new TranslateAnimation(fromPosition,toPosition,0,0);
		// Fill-after holds the indicator at its end offset, where the next slide starts from.
		animation.setFillAfter(true);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(300);

		animation.setAnimationListener(new TrafficBusAnimationListener(this, index));
		activity.tabIndicator.startAnimation(animation);
	}

}
