/*
 * Handles status messages posted to the page's handler. Every message ends the pull-to-refresh
 * state. Message 200 dismisses the progress dialog, shows a network-inactive toast and clears
 * loading. Message 9999 clears loading and shows the loading-failed dialog.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class FoodMessageHandler extends Handler {
	
	final FoodPage page;
	
	FoodMessageHandler(FoodPage page) {
		this.page = page;
	}
	
	@Override
	public void handleMessage(Message msg) {
		page.scrollView.onRefreshComplete();
		switch (msg.what) {
		case 200:
			FoodPage.dismissProgress();
			DialogUtils.showToastAndCooldown(page.context, page.context.getString(R.string.netword_inactive));
			page.loading = false;
			break;
		case 9999:
			page.loading = false;
			FoodPage.showCancelableProgress(page.context, page.context.getString(R.string.loading_failed));
			break;
		default:
			break;
		}
	}
}
