/*
 * Shows a web page given by the "html_url" intent extra. The URL gets client and version query
 * parameters added, and the WebView is wired to the listener, handler and client classes. The
 * handler, timer and timeoutMillis fields are package-visible so those classes can share them.
 * Login state is pushed to the page after each load and after each return from the background.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.util.NetworkUtil;

import java.util.Timer;

public class ShowHtmlActivity extends BaseActivity {

	private String htmlName;

	String htmlUrl;

	TextView titleView;

	WebView webView;

	Context context = this;

	Handler handler;

	private RelativeLayout backButton;

	Timer timer;

	/**
	 * 30 * 1000 ms = 30 seconds before HtmlHandler shows the error tip.
	 */
	long timeoutMillis = 30 * 1000;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setContentView(R.layout.activity_comprehensive_mail);

		// Created before any load starts, because the timeout task posts to it.
		handler = new HtmlHandler(this);

		// 先获取传进来的html链接
		htmlName = getIntent().getStringExtra("html_name");
		htmlUrl = getIntent().getStringExtra("html_url");

		LogUtils.logError("test", "html_name=" + htmlName + "----html_url=" + htmlUrl);

		// Adds a '?' when missing so the '&' parameters below form a valid query. For example, x/p
		// becomes x/p?&ct=android&version=V, and x/p?a=1 becomes x/p?a=1&ct=android&version=V.
		if (htmlUrl.indexOf("?") < 0) {
			// 没有传参数时
			htmlUrl = htmlUrl + "?";
		}

		htmlUrl = htmlUrl + "&ct=android&version=" + AppUtils.getVersionName(context);
		LogUtils.logError("test", "html_url_new=" + htmlUrl);

		titleView = (TextView) findViewById(R.id.txt_title);

		backButton = (RelativeLayout) findViewById(R.id.relative_back);
		backButton.setOnClickListener(new BackClickListener(ShowHtmlActivity.this));

		webView = (WebView) findViewById(R.id.webview_activity_main_notice_webview);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new HtmlWebViewClient(ShowHtmlActivity.this));

		webView.setWebChromeClient(new HtmlChromeClient(ShowHtmlActivity.this));

		// 初始加载进度圈
		showDialog(null, getString(R.string.waiting_data));

		// 检查一下网络
		if (!NetworkUtil.isNetworkAvailable(context)) {
			// Without a network the page is never loaded, so no timer starts.
			showCancelableDialog(context.getString(R.string.network_error));
		} else {
			// 加载链接
			webView.loadUrl(htmlUrl);
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	/**
	 * Set on the first pause and never cleared, so every later resume sends the login state again.
	 * The first onResume after creation skips it.
	 */
	private boolean paused2;

	@Override
	public void onPause() {
		super.onPause();
		paused2 = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从后台返回时把登录状态传给网页
		if (paused2) {
			// Covers a login change made while the screen was in the background, since
			// onPageFinished only sends the state when a page loads.
			if (MyApplication.initialized) {
				webView.loadUrl("javascript:LoadIsLogin(1)");
			} else {
				webView.loadUrl("javascript:LoadIsLogin(0)");
			}
		}
	}
}
