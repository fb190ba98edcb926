/*
 * Pager adapter whose elements must be ListPageItem. Each page is the item's ListView from
 * getListView, built once and reused, so scroll position and rows stay when a page is revisited.
 * The adapter keeps the caller's list by reference, and any other element type throws
 * ClassCastException on cast.
 */
package com.zenlano.shenzhen.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

public class MyViewPagerAdapterTrafficBus extends PagerAdapter{
	
	private List<Object> items;

	public MyViewPagerAdapterTrafficBus(List<Object> items) {
		this.items = items;
	}

	/**
	 * Recovers the cached list view from the item at this position rather than using object.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		
		((ViewPager) container).removeView(((ListPageItem)items.get(position)).getListView());
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Inserted at child index 0, while the pager lays pages out by position.
		ListView view = ((ListPageItem)items.get(position)).getListView();
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The list view itself serves as the page key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// Returns null, so the pager restores nothing after recreation.
		return null;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public void startUpdate(View container) {

	}

}
