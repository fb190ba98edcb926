/*
 * One web page inside a pager. createView inflates the layout, then the first loadData sets up the
 * WebView and asks the server for the page URL, which ServerResponseCallback loads.
 * PageWebViewClient, JsChromeClient, PageHandler and TimeoutTask share the url, webView, handler
 * and timer fields.
 */
package com.zenlano.shenzhen.viewPager.home2;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.SystemRequests;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.PageItem;

import java.util.Timer;

public final class WebPageItem extends PageItem {
	private boolean firstLoad;
	Context context;
	private String pageArg;
	String url;
	WebView webView;
	Handler handler;
	Timer timeoutTimer;
	/**
	 * Load timeout in milliseconds; 30000 gives 30 seconds.
	 */
	long timeoutMillis;

	public WebPageItem(Context context) {
		this.firstLoad = true;
		this.timeoutMillis = 30000L;
		this.context = context;
	}

	@Override
	public final View createView() {
		rootView = ((LayoutInflater) context.getSystemService("layout_inflater"))
				.inflate(R.layout.view_pager_item_web, null);
		return rootView;
	}

	@Override
	public final void loadData(String arg) {
		// Only the first call does anything, so the argument of later calls is ignored. rootView
		// must already be inflated by createView.
		if (firstLoad) {
			firstLoad = false;
			handler = new PageHandler(this);
			pageArg = arg;
			webView = (WebView) rootView.findViewById(R.id.web);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.setWebViewClient(new PageWebViewClient(this));
			webView.setWebChromeClient(new JsChromeClient(this));
			showProgress(context,
					context.getString(R.string.dialog_loading_data));
			ServerRequest request = SystemRequests
					.webUrlRequest(this.pageArg);
			request.callback = new ServerResponseCallback(this);
			request.sendPrimary();
		}
	}
}
