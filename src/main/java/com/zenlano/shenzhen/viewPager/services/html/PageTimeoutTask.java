package com.zenlano.shenzhen.viewPager.services.html;

import java.util.TimerTask;

final class PageTimeoutTask extends TimerTask {
	PageTimeoutTask(HtmlWebViewClient task) {
		client = task;
	}

	final HtmlWebViewClient client;

	@Override
	public final void run() {
		// The handler reads the progress: WebView methods belong to the main thread.
		client.activity.handler.sendEmptyMessage(110);

		// 取消超时timer
		client.activity.timer.cancel();
		client.activity.timer.purge();
	}
}
