/*
 * Reacts to swipes or tab taps on the park pager. It recolors the tabs, chooses the park code for
 * the new position and asks that page to load it.
 */
package com.zenlano.shenzhen.viewPager.home2;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import com.zenlano.shenzhen.util.AppUtils;

final class ParkPageChangeListener implements ViewPager.OnPageChangeListener {
	ParkPageChangeListener(ParkItem park) {
		this.park = park;
	}

	final ParkItem park;

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public final void onPageSelected(int position) {
		// Tab colors change only for a new, in-range position. For example, going from 2 to 0
		// darkens tab 0, greys tab 2 and loads park_001.
		if ((position >= 0)
				&& (position <= this.park.items.size() - 1)
				&& (this.park.currentIndex != position)) {
			this.park.tabs[position].setTextColor(Color
					.parseColor("#1D375C"));
			this.park.tabs[this.park.currentIndex].setTextColor(Color
					.parseColor("#AAAAAA"));
			this.park.currentIndex = position;
		}
		this.park.selectPark(position);
		AppUtils.hideKeyboard(this.park.rootView);
		((WebPageItem) this.park.items.get(position))
				.loadData(this.park.parkCode);
		this.park.currentIndex = position;
	}

	@Override
	public final void onPageScrollStateChanged(int arg0) {

	}

}
