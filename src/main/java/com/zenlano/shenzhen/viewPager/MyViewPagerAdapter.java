/*
 * Pager adapter that shows the view of each WeatherHeader in the list it is given. Each page's
 * view is added to the ViewPager when instantiated, removed when destroyed and returned as its own
 * key, so isViewFromObject is an identity check. No paging state is saved or restored.
 */
package com.zenlano.shenzhen.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {

	private List<WeatherHeader> pages;

	public MyViewPagerAdapter(List<WeatherHeader> pviews) {
		// Keeps the caller's list itself, so changes made to it later need notifyDataSetChanged
		// before the pager sees them.
		pages = pviews;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(pages.get(position).getView());
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// The returned view is the page key that destroyItem and isViewFromObject compare against.
		View view = (pages.get(position).getView());
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

}
