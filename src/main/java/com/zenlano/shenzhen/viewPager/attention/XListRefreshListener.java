/*
 * A pull refresh sets loadState to 1, clears queryKey, turns off load-more, sets the shared
 * isRefreshing flag and requests the followed-flight list again. A load-more stops both indicators
 * only when loadState is 0 or less; otherwise it just clears isRefreshing.
 */
package com.zenlano.shenzhen.viewPager.attention;

import com.zenlano.shenzhen.customWidget.xListView.XListViewListener;

final class XListRefreshListener implements XListViewListener {
	final AttentionFragment fragment;

	XListRefreshListener(AttentionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadState = 1;
		fragment.queryKey = "";
		fragment.listView.setPullLoadEnable(false);
		AttentionFragment.isRefreshing = true;

		fragment.updateWeatherView();
	}

	@Override
	public void onLoadMore() {
		if (fragment.loadState <= 0) {
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
		} else {
			AttentionFragment.isRefreshing = false;
		}
	}
}
