/*
 * Serves ready-made image views from a list to a ViewPager. instantiateItem adds the view at the
 * given position to the pager and returns the view itself as the page key. That is why
 * isViewFromObject is an identity check, and why destroyItem removes the same view. Saving state
 * and the update hooks do nothing.
 */
package com.zenlano.shenzhen;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class GuideViewPagerAdapter extends PagerAdapter {

	private ArrayList<Object> pages;

	/**
	 * 
	 * constructor
	 * @param pages Arraylist that store ImageView
	 */
	public GuideViewPagerAdapter(ArrayList<Object> pages) {
		super();
		this.pages = pages;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((ImageView)pages.get(arg1));
	}

	@Override
	public void finishUpdate(View arg0) {
		
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		// Every list element is cast to ImageView, so any other element type throws
		// ClassCastException here.
		ImageView img = (ImageView) pages.get(arg1);		
		((ViewPager) arg0).addView(img, 0);
		return img;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {

	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {

	}

}
