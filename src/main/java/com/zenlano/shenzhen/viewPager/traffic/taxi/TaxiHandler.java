/*
 * Dispatches messages by code to the activity: it loads a URL into the WebView, closes the loading
 * dialog, or shows a cancelable error dialog; unknown codes are ignored.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;

final class TaxiHandler extends Handler {

	final TrafficTaxiActivity activity;
	TaxiHandler(TrafficTaxiActivity context) {
		super();
		this.activity = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 108:
			// msg.obj must be a String, or this cast throws.
			activity.url = (String)msg.obj;
			activity.webView.loadUrl(activity.url);
			break;
		case 109:
			activity.dismissDialog();
			break;
		case 9999:
			activity.showCancelableDialog(activity.getString(R.string.msg_error));
			break;
		default:
			break;
		}
	}
}
