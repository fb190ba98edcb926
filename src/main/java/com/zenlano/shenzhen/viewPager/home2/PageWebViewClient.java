/*
 * Drives one WebPageItem's page loads. Each start arms a one-shot Timer that fires TimeoutTask
 * after timeoutMillis, and each finish disarms it and hides the progress dialog. Tapped links are
 * parsed as JSON actions instead of being followed.
 */
package com.zenlano.shenzhen.viewPager.home2;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlano.shenzhen.util.LogUtils;

import java.net.URLDecoder;
import java.util.Timer;

import org.json.JSONObject;

import airport.api.Ui.ActionHandler;

final class PageWebViewClient extends WebViewClient {
	final WebPageItem page;

	PageWebViewClient(WebPageItem page) {
		this.page = page;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		super.onPageFinished(webView, url);
		page.webView.requestFocusFromTouch();
		WebPageItem.dismissProgress();
		page.timeoutTimer.cancel();
		page.timeoutTimer.purge();
	}

	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
		super.onPageStarted(webView, url, favicon);
		// A cancelled java.util.Timer cannot schedule again, so the old one is stopped and a fresh
		// one is made for every load.
		if (page.timeoutTimer != null) {
			page.timeoutTimer.cancel();
		}
		page.timeoutTimer = new Timer();
		TimeoutTask task = new TimeoutTask(this);
		page.timeoutTimer.schedule(task, page.timeoutMillis);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		try {
			LogUtils.logError("test", "url=" + url);
			// the link carries a URL-encoded JSON action starting at the first '{'
			String jsonUrlString = url.substring(url.indexOf("{"));
			String jn = URLDecoder.decode(jsonUrlString);
			LogUtils.logError("test", "jsonUrlString=" + jn);
			JSONObject object = new JSONObject(jn);
			new ActionHandler(page.context).handleAction(object);

		} catch (Exception e) {
		}
		// Always true, so the WebView never follows a link itself. A URL without '{' or with bad
		// JSON throws, and the exception is silently skipped.
		return true;
	}
}
