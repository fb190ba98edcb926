/*
 * Handles messages on the main thread for the web-id screen. Code 9999 shows a network error, 109
 * removes the spinner, and 200 removes it and shows a no-URL toast.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class WebIdHandler extends Handler {
	WebIdHandler(ShowHtmlActivityByWebId showHtmlActivityByWebId) {
		activity = showHtmlActivityByWebId;
	}

	final ShowHtmlActivityByWebId activity;

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 9999:
			activity.showCancelableDialog(activity.getString(R.string.network_error));
			break;

		case 109:
			activity.dismissDialog();
			break;
		case 200:
			activity.dismissDialog();
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.no_url_network_tip));
			break;
		// Code 108 carries the page URL in msg.obj, as a String, and loads it.
		case 108:
			String guideurl = (String) msg.obj;
			activity.url = guideurl;
			activity.webView.loadUrl(activity.url);
			break;
		case 110:
			// 加载超时，显示错误提示
			if (activity.webView.getProgress() >= 100) {
				break;
			}
			activity.dismissDialog();
			activity.webView.setVisibility(View.GONE);
			TextView errorText = (TextView) activity.findViewById(R.id.text_error_tip);
			errorText.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
}
