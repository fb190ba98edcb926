/*
 * Drives paging for the order list. A pull-down clears the adapter, resets grouping and reloads
 * page 1. A pull-up loads the stored page, or once the page is zero or below, shows the
 * load-complete footer.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.xListView.XListViewListener;

/**
 *订单列表刷新 
 *
 */

final class OrderListRefreshListener implements XListViewListener {
	final PrivateOrderListActivity activity;
	OrderListRefreshListener(PrivateOrderListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh() {
		if(!activity.loading) {
			activity.page = 1;
			// Cleared here because bindOrders only appends, unlike the message list, which clears
			// itself on page 1.
			activity.adapter.clear();
			activity.lastDate = "";
	        activity.listView.setPullLoadEnable(true);
			activity.loading = true;
			activity.loadOrders();
			PrivateOrderListActivity.finishRefresh(activity);
		}
	}

	@Override
	public final void onLoadMore() {
	    if(activity.page <= 0) {
			activity.listView.stopRefresh();
	        activity.listView.stopLoadMore();
			activity.listView.setFooterText(activity.getString(R.string.xlistview_load_complete_tip));
		} else {
			activity.loading = false;
			activity.loadOrders();
			PrivateOrderListActivity.finishRefresh(activity);
		}
	}
}
