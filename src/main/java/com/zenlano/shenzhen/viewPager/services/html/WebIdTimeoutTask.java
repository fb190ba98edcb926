package com.zenlano.shenzhen.viewPager.services.html;

import com.zenlano.shenzhen.util.LogUtils;

import java.util.TimerTask;

final class WebIdTimeoutTask extends TimerTask {
	WebIdTimeoutTask(WebIdWebViewClient task) {
		client = task;
	}

	final WebIdWebViewClient client;

	@Override
	public final void run() {
		// The handler reads the progress: WebView methods belong to the main thread.
		LogUtils.logError("test", "timeout...........");
		client.activity.handler.sendEmptyMessage(110);

		// 取消超时timer
		client.activity.timer.cancel();
		client.activity.timer.purge();
	}
}
