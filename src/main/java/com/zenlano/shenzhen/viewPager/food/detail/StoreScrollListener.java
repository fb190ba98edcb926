/*
 * Scroll listener holding the store list activity; attaching it adds no behaviour to list
 * scrolling, whatever the scroll state or position.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.widget.AbsListView;

final class StoreScrollListener implements AbsListView.OnScrollListener
{
	final FoodStoreListActivity activity;

	StoreScrollListener(FoodStoreListActivity paramFoodStoreListActivity) {
		activity = paramFoodStoreListActivity;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 这个方法体为空
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		// 这个方法体也为空
	}
}
