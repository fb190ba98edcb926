/*
 * Handles browser-side callbacks for ShowHtmlActivity: page alerts are shown in a native dialog,
 * and the title bar follows the page title.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenlano.shenzhen.R;

final class HtmlChromeClient extends WebChromeClient {

	HtmlChromeClient(ShowHtmlActivity mainNoticeActivity) {
		activity = mainNoticeActivity;
	}

	final ShowHtmlActivity activity;

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {

		// The dialog is built from the activity's context, so the activity must still be alive
		// when a page raises an alert.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle(activity.context.getString(R.string.alter_text));
		builder.setMessage(message);
		// The confirm button hands the JsResult to JsConfirmListener, which calls confirm on it
		// when tapped.
		builder.setPositiveButton(activity.context
				.getString(R.string.confirm_text), new JsConfirmListener(this,
				result));
		builder.show();
		result.cancel();

		// 返回ture才能弹出提示框
		return true;
	};

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		// 用网页标题作为页面标题
		activity.titleView.setText(title);
		super.onReceivedTitle(view, title);
	}
}
