/*
 * Shows a web page whose URL is first fetched from the server by the "webID" intent extra.
 * onCreate sets up the WebView, then sends the request. WebIdResponseListener (or message 108 in
 * WebIdHandler) stores the returned URL and loads it. Page timing and the title are then handled
 * by WebIdWebViewClient and WebIdChromeClient.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.SystemRequests;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;

import java.util.Timer;

public class ShowHtmlActivityByWebId extends BaseActivity {

	private String webId;

	TextView titleView;

	WebView webView;

	Context context = this;

	Handler handler;

	private RelativeLayout backButton;

	Timer timer;

	/**
	 * 30 seconds before WebIdHandler shows the error tip.
	 */
	long timeoutMillis = 30 * 1000;

	private String webName;

	/**
	 * Filled only once the server answers, so it stays null until then.
	 */
	String url;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		setContentView(R.layout.activity_create_order);

		handler = new WebIdHandler(this);

		// 先获取传进来的ID
		webId = getIntent().getStringExtra("webID");
		webName = getIntent().getStringExtra("webName");
		backButton = (RelativeLayout) findViewById(R.id.relative_back);
		// The back button always finishes here, and unlike ShowHtmlActivity there is no back-press
		// override that walks the web history.
		backButton.setOnClickListener(new FinishClickListener(ShowHtmlActivityByWebId.this));

		titleView = (TextView) findViewById(R.id.txt_title);
		webView = (WebView) findViewById(R.id.webview_activity_main_notice_webview);

		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebViewClient(new WebIdWebViewClient(ShowHtmlActivityByWebId.this));

		webView.setWebChromeClient(new WebIdChromeClient(ShowHtmlActivityByWebId.this));

		// 初始加载进度圈
		showDialog(null, getString(R.string.waiting_data));

		// 按ID请求网页链接
		ServerRequest request = SystemRequests.webUrlRequest(webId);
		// The callback must be set before sendPrimary so the answer reaches the listener.
		request.callback = new WebIdResponseListener(ShowHtmlActivityByWebId.this);
		request.sendPrimary();
	}

}
