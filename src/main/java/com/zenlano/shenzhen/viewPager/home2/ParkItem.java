/*
 * Park screen page with a header, three tabs and a ViewPager of three WebPageItems, one per park
 * code. initViews builds everything on its first call only and loads just the starting page. Later
 * pages load when ParkPageChangeListener reports them selected. Both listeners use tabs, pager,
 * items, parkCode and currentIndex, which exist only after that first call.
 */
package com.zenlano.shenzhen.viewPager.home2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterServiceVip;
import com.zenlano.shenzhen.viewPager.WeatherHeader;

import java.util.ArrayList;

public final class ParkItem extends WeatherHeader {
	private Context context;
	TextView[] tabs;
	ViewPager pager;
	/**
	 * Set by selectPark and read right after by the caller, which passes it to
	 * WebPageItem.loadData.
	 */
	String parkCode;

	private boolean firstVisible;
	private int initialIndex;
	private LinearLayout layout;
	ArrayList<Object> items;
	private ParkClickListener listener;
	private WebPageItem firstItem, secondItem, thirdItem;

	/**
	 * Index of the highlighted tab; it starts equal to initialIndex, the third tab.
	 */
	int currentIndex ;

	public ParkItem(Context context) {
		this.initialIndex = 2;
		this.firstVisible = true;
		this.currentIndex = this.initialIndex;
		this.context = context;
	}

	/**
	 * Maps pager positions 0, 1 and 2 to their park codes; any other index leaves parkCode
	 * unchanged.
	 */
	final void selectPark(int index) {
		switch (index) {
		case 0:
			parkCode = "park_001";
			break;
		case 1:
			parkCode = "park_002";
			break;
		case 2:
			parkCode = "park_003";
			break;
		}
	}

	/**
	 * One shared ParkClickListener serves the header and all three tabs, telling them apart by
	 * view id.
	 */
	private void updateWeatherView() {
		this.listener = new ParkClickListener(this);
		layout.setOnClickListener(listener);
		for (int i = 0; i < 3; i++) {
			this.tabs[i].setOnClickListener(listener);
		}
	}

	@Override
	public final void initViews() {
		LogUtils.logError("attention", "ViewPagerItemPark isFirstVisible="
				+ firstVisible);
		((HomeActivity) context).topLayout.scrollTo(0, 0);
		if (firstVisible) {
			LogUtils.logError("attention", "ViewPagerItemPark" + "ViewPagerItemPark"
					+ "ViewPagerItemPark" + "ViewPagerItemPark"
					+ "ViewPagerItemPark");
			if (rootView == null) {
				createView();
			}
			// Flipped so the setup below runs once, even when initViews is called on every
			// display.
			firstVisible = !firstVisible;
			layout = ((LinearLayout) this.rootView
					.findViewById(R.id.top_header));
			tabs = new TextView[3];
			tabs[0] = ((TextView) this.rootView.findViewById(R.id.tab_1));
			tabs[1] = ((TextView) this.rootView.findViewById(R.id.tab_2));
			tabs[2] = ((TextView) this.rootView.findViewById(R.id.tab_3));

			pager = ((ViewPager) this.rootView.findViewById(R.id.view_pager));
			items = new ArrayList<Object>();
			firstItem = new WebPageItem(context);
			secondItem = new WebPageItem(context);
			thirdItem = new WebPageItem(context);
			items.add(firstItem);
			items.add(secondItem);
			items.add(thirdItem);
			// Only the starting page is inflated and loaded here, with code park_003 for index 2.
			selectPark(this.initialIndex);
			((WebPageItem) items.get(this.initialIndex)).createView();
			((WebPageItem) items.get(this.initialIndex)).loadData(parkCode);
			pager.setAdapter(new MyViewPagerAdapterServiceVip(items));
			pager.setCurrentItem(this.initialIndex);
			pager.setOnPageChangeListener(new ParkPageChangeListener(this));
			updateWeatherView();
		}
	}

	@Override
	public final void initData() {

	}

	@Override
	public final View createView() {
		rootView = ((LayoutInflater) context.getSystemService("layout_inflater"))
				.inflate(R.layout.view_pager_item_park, null);
		return rootView;
	}
}
