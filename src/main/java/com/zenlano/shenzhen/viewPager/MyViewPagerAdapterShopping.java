/*
 * Pager adapter whose elements must be ViewPageItem. Each page is the item's view from getView,
 * created on the first visit and then cached, so pages keep their content between visits. The list
 * is shared with the caller by reference, and non-ViewPageItem elements throw ClassCastException
 * when cast.
 */
package com.zenlano.shenzhen.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapterShopping extends PagerAdapter{
	
	private List<Object> items;

	public MyViewPagerAdapterShopping(List<Object> items) {
		this.items = items;
	}

	/**
	 * Removes the cached view for this position, which is the same object instantiateItem added.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		
		((ViewPager) container).removeView(((ViewPageItem)items.get(position)).getView());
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
		// Inserted at child index 0, while on-screen order follows item positions.
		View view = ((ViewPageItem)items.get(position)).getView();
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity match between the view and the returned key.
		return view == object;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		// No state is saved or restored.
		return null;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public void startUpdate(View container) {

	}

}
