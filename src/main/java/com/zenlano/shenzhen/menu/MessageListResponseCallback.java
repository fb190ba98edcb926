/*
 * Handles each message-list reply. It always ends the list's refresh and load-more animations,
 * clears isLoading and dismisses the dialog before looking at the result.
 */
package com.zenlano.shenzhen.menu;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.CountResponse;

import android.view.View;

import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.R;

final class MessageListResponseCallback implements ResponseCallback {
	final MenuMessageListActivity activity;

	MessageListResponseCallback(MenuMessageListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse response) {
		activity.finishListUpdate();

		MenuMessageListActivity.isLoading = false;
		activity.dismissDialog();
		if (response.error != null) {
			Alert tip = new Alert();
			tip.show(activity.context.getString(R.string.common_toast_net_not_connect));
			return;
		}
		else {
			if (response.success) {
				// An empty item list shows a toast, hides the whole list view and skips
				// ActionHandler.
				CountResponse datas = (CountResponse) response.result;
				if (datas.items.size() == 0) {
					DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.menu_message_title_noDataPrompt));
					activity.listView.setVisibility(View.GONE);
					return;
				}

				// showMessages must run before page is advanced, because it clears the adapter
				// only while page is still 1.
				activity.showMessages(datas.items);
				activity.page = MenuMessageListActivity.nextPage(datas.count, activity.page);
				// With no next page, the footer shows the no-more text and ActionHandler is
				// skipped.
				if (activity.page <= 0) {
					activity.listView.stopRefresh();
					activity.listView.stopLoadMore();
					activity.listView.setFooterText(activity.getString(R.string.xlistview_footer_hint_no_more));
					return;
				}
			}
			ActionHandler actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(response.extra);
		}
	}
}
