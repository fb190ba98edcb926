/*
 * Receives the search thread's messages on the UI thread and updates the search screen. Message
 * 9999 shows a cancelable wait dialog. Message 200 dismisses the dialog and shows a failure toast.
 * Message 100 dismisses it and reads results from activity.searchTask, which is the task stored by
 * the latest search() call.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

final class SearchResultHandler extends Handler {
	final TrafficAirportBusSearchActivity activity;

	SearchResultHandler(TrafficAirportBusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) { // 此方法接收接口方法返回的值，并更新视图
		switch (msg.what) {
		case 100: // 加载成功
			activity.dismissDialog(); // 隐藏加载动画
			String prompt = activity.searchTask.getPrompt();
			// An empty prompt leaves the previous status text in place.
			if (prompt.length() != 0) {
				activity.statusView.setText(prompt);
			}
			ArrayList<JSONObject> newBuses = activity.searchTask.getBuses();
			// With no results, the adapter is emptied and only the empty view stays visible.
			// Returning here skips the refill and the notify below.
			if (newBuses.size() == 0) {
				activity.statusView.setVisibility(View.GONE);
				activity.resultList.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
				activity.routeAdapter.clear();
				return;
			}
			// Old rows are cleared first so a new search replaces the list rather than extending
			// it; the list and status come back after an empty search.
			activity.statusView.setVisibility(View.VISIBLE);
			activity.resultList.setVisibility(View.VISIBLE);
			activity.emptyView.setVisibility(View.GONE);
			activity.routeAdapter.clear();
			for (JSONObject obj : newBuses) {
				activity.routeAdapter.add(obj);
			}
			activity.routeAdapter.notifyDataSetChanged();

			break;
		case 200: // 加载失败
			activity.dismissDialog();
			DialogUtils.showToastAndCooldown(activity.context,
					activity.getString(R.string.get_info_fail));
			break;
		case 9999: // 加载中
			activity.showCancelableDialog(activity.getString(R.string.wait));

			break;
		default:
			break;
		}
	}
}
