/*
 * Drives page loading for ShowHtmlActivity. Each page start arms a fresh timeout Timer, and each
 * page finish cancels it and tells the page the app's login state. Links carrying a JSON action
 * are run natively instead of being loaded.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import airport.api.Ui.ActionHandler;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.LogUtils;

import java.net.URLDecoder;
import java.util.Timer;

import org.json.JSONObject;

final class HtmlWebViewClient extends WebViewClient {
	HtmlWebViewClient(ShowHtmlActivity showHtmlActivity) {
		activity = showHtmlActivity;
	}

	final ShowHtmlActivity activity;

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissDialog();
		// 清除加载缓存
		activity.webView.clearCache(true);

		// Runs after every finished page, so each page's LoadIsLogin function gets 1 when the app
		// is initialized and 0 otherwise.
		if (MyApplication.initialized) {
			activity.webView.loadUrl("javascript:LoadIsLogin(1)");
		} else {
			activity.webView.loadUrl("javascript:LoadIsLogin(0)");
		}

		// 取消超时timer
		activity.timer.cancel();
		activity.timer.purge();
	};

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		// 启动timer
		if (activity.timer != null) {
			// Redirects can start a new page before the old one finishes, so the old timer is
			// cancelled first to stop a stale timeout.
			activity.timer.cancel();
		}
		activity.timer = new Timer();
		PageTimeoutTask task = new PageTimeoutTask(this);
		// With timeoutMillis at 30000, a page still loading 30 seconds after it started gets
		// message 110.
		activity.timer.schedule(task, activity.timeoutMillis);
	};

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean isAction = false;

		// 链接中带有JSON格式的action时交给本地处理
		try {
			LogUtils.logError("test", "url=" + url);

			// The JSON starts at the first '{'. With no '{', substring(-1) throws, and the catch
			// leaves the link to the WebView.
			String jsonString = URLDecoder.decode(url.substring(url.indexOf("{")));

			LogUtils.logError("test", "jsonUrlString=" + jsonString);

			JSONObject jo = new JSONObject(jsonString);

			// Only a page on the host that the screen opened may run app actions; a page reached
			// by a link to another site loads the link instead.
			if (Uri.parse(activity.htmlUrl).getHost().equals(Uri.parse(view.getUrl()).getHost())
					&& new ActionHandler(activity.context).handleAction(jo)) {
				isAction = true;
			}

		} catch (Exception e) {
			// 不是action链接时交给WebView加载
		}

		// True stops the WebView from loading the link. False, which includes any parse or lookup
		// exception, lets it load normally.
		return isAction;
	};
}
