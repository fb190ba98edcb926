/*
 * Keeps the web-id screen's title bar in step with the title of the loaded page, each time WebView
 * reports one.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebIdChromeClient extends WebChromeClient {

	WebIdChromeClient(ShowHtmlActivityByWebId mainNoticeActivity) {
		activity = mainNoticeActivity;
	}

	final ShowHtmlActivityByWebId activity;

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		// 用网页标题作为页面标题
		activity.titleView.setText(title);
		super.onReceivedTitle(view, title);
	}
}
