/*
 * Moves the focused indicator dot when the banner pager selects a page. Only positions inside the
 * adapter's range that differ from currentDot pass the guard. The new dot then gets the focused
 * drawable, the old one the plain drawable, and currentDot is updated.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.support.v4.view.ViewPager;

import com.zenlano.shenzhen.R;

final class FoodPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final FoodPage page;
	
	FoodPageChangeListener(FoodPage page) {
		this.page = page;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if (position >= 0 && position <= page.adapter.getCount()-1 && page.currentDot != position) {
			page.dotViews[position].setImageResource(R.drawable.page_indicator_focused);
			page.dotViews[page.currentDot].setImageResource(R.drawable.page_indicator);
			page.currentDot = position;
		}
	}
	
}
