/*
 * Shows a page's JavaScript alert in a native dialog, with title and button text taken from string
 * resources, whose single button is wired to TaxiJsAlertListener with the alert's result.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenlano.shenzhen.R;

final class TaxiChromeClient extends WebChromeClient {
	
	final TrafficTaxiActivity activity;
	TaxiChromeClient(TrafficTaxiActivity context) {
		super();
		this.activity = context;
	}
	
	/**
	 * 解决webview中的alert失效
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle(activity.context.getString(R.string.common_tips));
		builder.setMessage(message);
		builder.setPositiveButton(activity.context.getString(R.string.common_ok), new TaxiJsAlertListener(TaxiChromeClient.this, result));
		builder.show();
		// The result is cancelled right after the dialog opens, so the page's script resumes
		// without waiting for the button.
		result.cancel();
		return true;
	}
}
