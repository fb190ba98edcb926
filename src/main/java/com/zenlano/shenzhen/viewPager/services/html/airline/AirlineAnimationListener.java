/*
 * Moves the highlight between the two airline tabs after the indicator slide finishes.
 * AirlinePageListener creates one of these for each page selection and passes the target position.
 * When the animation ends, it updates the activity's tabViews and selectedTab, so tab colors
 * change only after the slide has played.
 */
package com.zenlano.shenzhen.viewPager.services.html.airline;

import android.graphics.Color;
import android.view.animation.Animation;

final class AirlineAnimationListener implements Animation.AnimationListener {
	final AirlinePageListener listener;

	/**
	 * Index of the page the animation moves to. It is compared with the activity's selectedTab
	 * when the animation ends.
	 */
	private final int position;

	AirlineAnimationListener(final AirlinePageListener listener, final int position) {
		this.listener = listener;
		this.position = position;
	}

	public final void onAnimationEnd(Animation animation) {
		ServiceAirlineActivity activity = listener.activity;
		// Guards the array index: with two pages, only 0 and 1 pass. If the positions are equal,
		// recoloring is skipped, so reselecting the current tab changes nothing.
		if (position >= 0 && position <= activity.pages.size() - 1) {
			if (activity.selectedTab != position) {
				// E.g. moving from tab 0 to tab 1: tab 1 gets the first color, tab 0 gets the
				// second, then selectedTab becomes 1. The old selectedTab has to be read for
				// recoloring before it is overwritten.
				activity.tabViews[position].setTextColor(Color
						.parseColor("#1D375C"));
				activity.tabViews[activity.selectedTab].setTextColor(Color
						.parseColor("#AAAAAA"));
				activity.selectedTab = position;
			}
		}
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
