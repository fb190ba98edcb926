/*
 * Handles the private message reply from the server. It first ends the list's refresh state, hides
 * the loading dialog and clears the loading flag, then shows a connection alert on error. A
 * successful non-empty result is bound, the page is advanced through nextPage, and the first such
 * reply may trigger an extra load to fill the screen. An empty result shows a toast, hides the
 * list and returns before the reply's extra action is handled.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;
import airport.api.model.IndexedListResponse;

import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 *私信接口返回 
 *
 */

final class MessageListResponseListener implements ResponseCallback {
	final PrivateMessageListActivity activity;
	
	MessageListResponseListener(PrivateMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse response) {
		PrivateMessageListActivity.finishRefresh(activity);
		LoadingDialog.dismiss();
		activity.loading = false;
		if(response.error != null) {
			Alert alert = new Alert();
			alert.show(activity.context.getString(R.string.unable_to_connect_server_prompt_label));

		} else {
			if(response.success) {
				IndexedListResponse results = (IndexedListResponse)response.result;
				int count = results.count;
				if(results.items.size() == 0) {
					DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.no_message_toast));
					activity.listView.setVisibility(View.GONE);
					return;
				} else {
					PrivateMessageListActivity.bindMessages(activity, results.items);
					activity.page = PrivateMessageListActivity.nextPage(count, activity.page);
					if(activity.firstLoad) {
						PrivateMessageListActivity.loadMoreIfShort(activity);
					}
				}
			} 
			
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}
}
