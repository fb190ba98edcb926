/*
 * Runs on the thread that created it, which is the main thread in onCreate, so the timeout task
 * can reach the WebView from here.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

final class HtmlHandler extends Handler {
	HtmlHandler(ShowHtmlActivity showHtmlActivity) {
		activity = showHtmlActivity;
	}

	final ShowHtmlActivity activity;

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {

		case 110:
			// 加载超时，显示错误提示
			if (activity.webView.getProgress() >= 100) {
				// A page that reached 100 percent before the 30-second timer fired is left as it
				// is, and no error tip is shown.
				break;
			}
			// On a real timeout, the spinner is removed and the WebView is swapped for the error
			// text view.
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
