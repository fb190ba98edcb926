/*
 * Shows a JavaScript-enabled, zoomable WebView whose address is requested from the server at
 * startup. onCreate wires the page, chrome and click helpers to this activity, and those helpers
 * read and write its package-private fields. It then shows a loading dialog and sends the request;
 * TaxiServerCallback loads the returned URL, and TaxiPageClient closes the dialog when the page
 * finishes.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.SystemRequests;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;

/**
 * 叫车
 */
public class TrafficTaxiActivity extends BaseActivity {
	
	Context context = this;
	RelativeLayout closeLayout;
	WebView webView;
	private Handler handler;
	String url;
	private TaxiClickListener clickListener;
	private String patternCode;
	
	
	/******************************** lifecycle ********************************/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_taxi);
		
		handler = new TaxiHandler(TrafficTaxiActivity.this);
		closeLayout = (RelativeLayout) findViewById(R.id.common_head_left_layout);
		webView = (WebView) findViewById(R.id.traffic_taxi_webview);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new TaxiPageClient(TrafficTaxiActivity.this));
		webView.setWebChromeClient(new TaxiChromeClient(TrafficTaxiActivity.this));
		
		clickListener = new TaxiClickListener(TrafficTaxiActivity.this);
		closeLayout.setOnClickListener(clickListener);
		
		
		//加载wap地址
		patternCode = "traffic_001";
		// Shown before the request goes out, so it is up before any reply can dismiss it.
		showDialog(null, getString(R.string.msg_loading));
		ServerRequest sr = SystemRequests.webUrlRequest(patternCode);
		// Set before sendPrimary so the reply reaches TaxiServerCallback.
		sr.callback = new TaxiServerCallback(TrafficTaxiActivity.this);
		sr.sendPrimary();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

}
