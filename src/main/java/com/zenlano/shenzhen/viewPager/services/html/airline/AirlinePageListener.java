/*
 * Reacts to page changes in the airline pager. It sets the activity's serverCode for the new
 * position, asks that page to load, and slides the indicator from the previous tab to the new one.
 * When the slide ends, an AirlineAnimationListener recolors the tabs.
 */
package com.zenlano.shenzhen.viewPager.services.html.airline;

import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenlano.shenzhen.viewPager.PageItem;

final class AirlinePageListener implements ViewPager.OnPageChangeListener {
	final ServiceAirlineActivity activity;

	AirlinePageListener(ServiceAirlineActivity activity) {
		this.activity = activity;
	}

	/**
	 * Order matters: selectServer must run before loadData, because loadData receives
	 * activity.serverCode. The loaded page acts only on its first call.
	 */
	public final void onPageSelected(int position) {
		// pick the server code of the page now shown, also when swiping
		activity.selectServer(activity.teamType, position);
		((PageItem) activity.pages.get(position)).loadData(activity.serverCode);
		// Offsets are tab width times index. With tabWidth 540, going from page 0 to 1 slides from
		// 0 to 540 pixels.
		float startIndex = activity.tabWidth * activity.previousIndex;
		float toIndex = activity.tabWidth * position;
		// Stored before the animation starts, so the next selection slides from this tab.
		activity.previousIndex = position;
		TranslateAnimation anim = new TranslateAnimation(startIndex, toIndex,
				0, 0);
		// Keeps the indicator at its end offset after the animation, since the animation does not
		// move the view itself.
		anim.setFillAfter(true);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.setDuration(300);
		anim.setAnimationListener(new AirlineAnimationListener(this, position));
		activity.indicator.startAnimation(anim);
	}

	public final void onPageScrolled(int arg0, float percent, int arg2) {
	}

	public final void onPageScrollStateChanged(int arg0) {
	}
}
