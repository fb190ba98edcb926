package com.zenlano.shenzhen.menu.personalCenter;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.xListView.c;

/**
 *订单列表刷新 
 *
 */

final class OrderListRefreshListener implements c {
	final PrivateOrderListActivity activity;
	OrderListRefreshListener(PrivateOrderListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		if(!activity.loading) {
			activity.page = 1;
			activity.adapter.clear();
			activity.lastDate = "";
	        activity.listView.a(true);
			activity.loading = true;
			activity.loadOrders();
			PrivateOrderListActivity.finishRefresh(activity);
		}
	}

	@Override
	public final void b() {
	    if(activity.page <= 0) {
			activity.listView.a();
	        activity.listView.b();
			activity.listView.b(activity.getString(R.string.xlistview_load_complete_tip));
		} else {
			activity.loading = false;
			activity.loadOrders();
			PrivateOrderListActivity.finishRefresh(activity);
		}
	}
}
