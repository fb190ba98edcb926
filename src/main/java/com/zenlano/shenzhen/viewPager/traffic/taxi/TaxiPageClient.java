/*
 * Closes the activity's loading dialog each time the WebView reports a finished page, after the
 * base client's own onPageFinished runs.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class TaxiPageClient extends WebViewClient {

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.dismissDialog();
	}
	
	final TrafficTaxiActivity activity;
	TaxiPageClient(TrafficTaxiActivity context) {
		super();
		this.activity = context;
	}
	
}
