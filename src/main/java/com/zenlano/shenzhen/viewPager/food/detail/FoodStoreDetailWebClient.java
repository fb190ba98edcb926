/*
 * Times page loads in the detail web view and turns link clicks into app actions. Each page start
 * replaces the activity's timer with one that runs PageLoadTimeoutTask after timeoutMillis; page
 * finish dismisses the dialog, clears the cache, passes the login state to the page and cancels
 * the timer.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import airport.api.Ui.ActionHandler;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.LogUtils;

import java.net.URLDecoder;
import java.util.Timer;

import org.json.JSONObject;

final class FoodStoreDetailWebClient extends WebViewClient
{
	final FoodStoreDetailActivity activity;

	FoodStoreDetailWebClient(FoodStoreDetailActivity paramFoodStoreDetailActivity) {
		activity = paramFoodStoreDetailActivity;
	}

	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
		activity.dismissDialog();
		activity.webView.clearCache(true);

		// MyApplication.initialized selects the argument 1 or 0 for the page's LoadIsLogin
		// function.
		if (MyApplication.initialized) {
			activity.webView.loadUrl("javascript:LoadIsLogin(1)"); //已登录
		} else {
			activity.webView.loadUrl("javascript:LoadIsLogin(0)");
		}

		activity.timer.cancel();
		activity.timer.purge();
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Cancelling any earlier timer lets only the newest page's timeout fire.
		if (activity.timer != null) {
			activity.timer.cancel();
		}
		activity.timer = new Timer();
		PageLoadTimeoutTask timeoutTask = new PageLoadTimeoutTask(this);
		activity.timer.schedule(timeoutTask, activity.timeoutMillis);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			LogUtils.logError("test", "url=" + url);
			// Keeps everything from the first '{' on; with no '{', substring throws and the catch
			// swallows it.
			url = URLDecoder.decode(url.substring(url.indexOf("{")));
			LogUtils.logError("test", "jsonUrlString=" + url);
			JSONObject obj = new JSONObject(url);
			ActionHandler actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(obj);
		} catch (Exception localException) {
		}

		// Always true, so the web view never navigates itself, even when parsing fails.
		return true;
	}
}
