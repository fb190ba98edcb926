/*
 * Times page loads for the web-id screen. Each page start replaces the Timer with one that fires
 * WebIdTimeoutTask after timeoutMillis, and each page finish cancels it. Unlike HtmlWebViewClient,
 * it sends no login state to the page and leaves all links to the WebView.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;

final class WebIdWebViewClient extends WebViewClient {
	WebIdWebViewClient(ShowHtmlActivityByWebId showHtmlActivity) {
		activity = showHtmlActivity;
	}

	final ShowHtmlActivityByWebId activity;

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissDialog();
		// 清除加载缓存
		activity.webView.clearCache(true);

		// 取消超时timer
		activity.timer.cancel();
		activity.timer.purge();
	};

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		// 启动timer
		if (activity.timer != null) {
			// A new start cancels any previous timer, so only the latest page can time out.
			activity.timer.cancel();
		}
		activity.timer = new Timer();
		WebIdTimeoutTask task = new WebIdTimeoutTask(this);
		activity.timer.schedule(task, activity.timeoutMillis);
	};

}
