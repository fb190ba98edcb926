/*
 * Turns numbered messages into UI work for one WebPageItem: error toasts or messages, loading a
 * URL, or swapping the WebView for an error view. Message 110 comes from TimeoutTask on a Timer
 * thread, and this handler runs the WebView calls on the thread that created it.
 */
package com.zenlano.shenzhen.viewPager.home2;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

final class PageHandler extends Handler {
	final WebPageItem page;

	PageHandler(WebPageItem page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			WebPageItem.dismissProgress();
			DialogUtils.showToastAndCooldown(
					page.context,
					page.context
							.getString(R.string.server_connect_error));
			break;
		case 108:
			// msg.obj must be a String URL. A URL without '?' gets '?&ct=android&version=V'
			// appended, where V is the app's version name.
			page.url = (String) msg.obj;
			if (page.url.indexOf("?") < 0) {
				page.url = page.url + "?";
			}
			page.url += ("&ct=android&version=" + AppUtils
					.getVersionName(page.context));
			page.webView.loadUrl(page.url);
			break;
		case 109:
			WebPageItem.dismissProgress();
			DialogUtils
					.showToastAndCooldown(
							page.context,
							page.context
									.getString(R.string.server_connect_error));
			break;
		case 9999:
			WebPageItem.showMessage(page.context
					.getString(R.string.server_error_connecting));
			break;
		case 110:
			// page load timed out: replace the web view with the error text
			if (page.webView.getProgress() >= 100) {
				break;
			}
			WebPageItem.dismissProgress();
			page.webView.setVisibility(View.GONE);
			((TextView) page.rootView.findViewById(R.id.error_page)).setVisibility(View.VISIBLE);
			break;
		}
	}
}
