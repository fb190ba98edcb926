/*
 * Drives paging for the private message list from pull gestures. A pull-down restarts at page 1
 * with date grouping reset. A pull-up requests the stored next page, or once the page is zero or
 * below, shows the load-complete footer instead.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.xListView.XListViewListener;

/**
 *私信列表刷新 
 *
 */

final class MessageListRefreshListener implements XListViewListener {
	final PrivateMessageListActivity activity;
	
	MessageListRefreshListener(PrivateMessageListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh() {
		if(!activity.loading) {
			activity.page = 1;
			activity.lastDate = "";
	        activity.listView.setPullLoadEnable(true);
			activity.loading = true;
			PrivateMessageListActivity.requestMessages(activity, activity.mobile, activity.page);
		}
	}

	@Override
	public final void onLoadMore() {
		if(activity.page <= 0) {
			activity.listView.stopRefresh();
	        activity.listView.stopLoadMore();
			activity.listView.setFooterText(activity.getString(R.string.xlistview_load_complete_tip));
		} else {
			// Clearing the flag makes loadMessages show the loading dialog, whereas a pull-down
			// refresh keeps it set and relies on the pull header.
			activity.loading = false;
			PrivateMessageListActivity.requestMessages(activity, activity.mobile, activity.page);
			
			PrivateMessageListActivity.finishRefresh(activity);
		}
	}
}
