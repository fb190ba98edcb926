/*
 * Handles the background task's replies on the main thread and updates the page. Code 100 means
 * data arrived: the phone text is updated, an empty result switches to one of two empty layouts
 * depending on whether a keyword was set, and otherwise rows are appended and nextPage advances.
 * Code 200 shows a failure toast and 9999 shows a login message. Each of these codes clears
 * loading, so another load can start.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 主线程消息处理
 * 
 */
final class LostPageHandler extends Handler {
	final LostListPage page;
	
	LostPageHandler(LostListPage page) {
		this.page = page;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// a reply to a search that a newer one replaced
		if (page.handler != this)
			return;
		switch (msg.what) {
		case 100:
			LostListPage.dismissProgress();
			// bindExtra replaces the handler and the loader together, so once the guard above
			// passes, page.loader is the task that sent this reply.
			ArrayList<JSONObject> imageList = page.loader.getLostList();
			page.resultTitle = page.loader.getPhone();
			if (LostShowActivity.phoneText != null) {
				LostShowActivity.phoneText.setText(page.resultTitle);
			}
			if (imageList.size() == 0) {
				// 无关键词时显示空结果布局，否则显示关键词无结果布局
				if (page.keyword == null || page.keyword.length() == 0) {
					page.listView.setVisibility(View.GONE);
					page.emptyLayout.setVisibility(View.VISIBLE);
					page.keywordEmptyLayout.setVisibility(View.GONE);
					DialogUtils.showToastAndCooldown(page.context, page.context.getString(R.string.appoint_service_empty));
				} else {
					page.listView.setVisibility(View.GONE);
					page.emptyLayout.setVisibility(View.GONE);
					page.keywordEmptyLayout.setVisibility(View.VISIBLE);
					DialogUtils.showToastAndCooldown(page.context, page.context.getString(R.string.msg_key_null));
				}
				page.loading = false;
				return;
			}
			page.listView.setVisibility(View.VISIBLE);
			page.emptyLayout.setVisibility(View.GONE);
			page.keywordEmptyLayout.setVisibility(View.GONE);
			for (JSONObject t : imageList) {
				page.adapter.add(t);
			}
			page.adapter.notifyDataSetChanged();
			// The task works out the next page number from the current one; a value of 0 or below
			// stops PhotoScrollListener from loading more.
			page.nextPage = page.loader.nextPage(page.nextPage);
			page.loading = false;
			break;
		// 200: the load failed; a toast is shown and a later load may run.
		case 200:
			page.loading = false;
			LostListPage.dismissProgress();
			DialogUtils.showToastAndCooldown(page.context, page.context.getString(R.string.loading_fail));
			break;
		case 9999:
			page.loading = false;
			LostListPage.showMessage(page.context.getString(R.string.my_login));
			break;
		default:
		}
	}
}
