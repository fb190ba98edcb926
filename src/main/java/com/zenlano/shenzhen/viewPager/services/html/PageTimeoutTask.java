package com.zenlano.shenzhen.viewPager.services.html;

import java.util.TimerTask;

final class PageTimeoutTask extends TimerTask {
	PageTimeoutTask(HtmlWebViewClient task) {
		client = task;
	}

	final HtmlWebViewClient client;

	@Override
	public final void run() {
		if (client.activity.webView.getProgress() < 100) {
			client.activity.handler.sendEmptyMessage(110);

			// 取消超时timer
			client.activity.timer.cancel();
			client.activity.timer.purge();
		}
	}
}
