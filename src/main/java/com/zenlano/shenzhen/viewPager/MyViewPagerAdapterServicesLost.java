/*
 * Pager adapter whose elements must be LinearPageItem. Each page is the item's cached LinearLayout
 * from getLayout, so revisiting a position reattaches the same layout with its bound content. The
 * list is held by reference, so changes made by the caller show after notifyDataSetChanged, and an
 * element of another type throws ClassCastException.
 */
package com.zenlano.shenzhen.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class MyViewPagerAdapterServicesLost extends PagerAdapter{
	
	private List<Object> items;

	public MyViewPagerAdapterServicesLost(List<Object> items) {
		this.items = items;
	}

	/**
	 * Finds the layout again through the item at this position. getLayout caches, so this is the
	 * same view that was added.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		
		((ViewPager) container).removeView(((LinearPageItem)items.get(position)).getLayout());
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
		// Added at child index 0, while the pager arranges pages by position.
		LinearLayout view = ((LinearPageItem)items.get(position)).getLayout();
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the layout object itself.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// Returns null, so no pager state survives recreation.
		return null;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public void startUpdate(View container) {

	}

}
