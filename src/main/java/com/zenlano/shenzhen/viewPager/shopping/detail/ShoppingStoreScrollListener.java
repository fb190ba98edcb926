/*
 * Both scroll callbacks have empty bodies, so attaching this listener to the store list changes no
 * scrolling behavior at all.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.widget.AbsListView;

/**
 * 商店列表ListView的滚动监听器，不做任何处理。
 */
final class ShoppingStoreScrollListener implements AbsListView.OnScrollListener {

	final ShoppingStoreListActivity activity;

	ShoppingStoreScrollListener(ShoppingStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
