package com.zenlano.shenzhen.menu.personalCenter;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.xListView.c;

/**
 *私信列表刷新 
 *
 */

final class MessageListRefreshListener implements c {
	final PrivateMessageListActivity activity;
	
	MessageListRefreshListener(PrivateMessageListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		if(!activity.loading) {
			activity.page = 1;
			activity.lastDate = "";
	        activity.listView.a(true);
			activity.loading = true;
			PrivateMessageListActivity.requestMessages(activity, activity.mobile, activity.page);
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
			PrivateMessageListActivity.requestMessages(activity, activity.mobile, activity.page);
			
			PrivateMessageListActivity.finishRefresh(activity);
		}
	}
}
