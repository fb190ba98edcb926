/*
 * Pager adapter that shows one ListView per page, taken from a ListViewHolder stored in its
 * private page list. Each page's ListView serves as its own key, so isViewFromObject is an
 * identity check, and saveState returns null, so no paging state is kept.
 */
package com.zenlano.shenzhen.viewPager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MyInnerViewPagerAdapter extends PagerAdapter {
	
	private List<Object> pages = new ArrayList<Object>();

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(((ListViewHolder)(pages.get(position))).getListView());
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
		ListView listView = (((ListViewHolder)(pages.get(position))).getListView());
		((ViewPager) container).addView(listView, 0);
		return listView;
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
