package com.zenlano.shenzhen.viewPager.home2;

import com.zenlano.shenzhen.util.LogUtils;

import java.util.TimerTask;

final class TimeoutTask extends TimerTask {
	final PageWebViewClient client;

	TimeoutTask(PageWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		// The handler reads the progress: WebView methods belong to the main thread.
		LogUtils.logError("test", "timeout...........");
		client.page.handler.sendEmptyMessage(110);
		client.page.timeoutTimer.cancel();
		client.page.timeoutTimer.purge();
	}
}
