/*
 * Pager adapter over a caller-owned list whose elements must be PageItem, since each is cast on
 * use. Each page is the item's cached view from getView, so swiping away and back reattaches the
 * same view instead of building a new one. The list is kept by reference, and caller changes take
 * effect after notifyDataSetChanged.
 */
package com.zenlano.shenzhen.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapterServiceVip extends PagerAdapter{
	
	/**
	 * Any element that is not a PageItem fails with ClassCastException when its page is created or
	 * destroyed.
	 */
	private List<Object> items;

	public MyViewPagerAdapterServiceVip(List<Object> items) {
		this.items = items;
	}

	/**
	 * Looks the view up by position in the list instead of using object. It matches because
	 * getView returns the cached instance.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		
		((ViewPager) container).removeView(((PageItem)items.get(position)).getView());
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
		// Inserted at child index 0. ViewPager places pages by their item position, not by child
		// order.
		View view = ((PageItem)items.get(position)).getView();
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity match, because the returned key object is the view.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// No state is kept, so pages are rebuilt from the list after recreation.
		return null;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public void startUpdate(View container) {

	}

}
