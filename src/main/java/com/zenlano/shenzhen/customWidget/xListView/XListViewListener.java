package com.zenlano.shenzhen.customWidget.xListView;

/**
 * Told when the user pulls the list down to refresh it or asks for the next page.
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
