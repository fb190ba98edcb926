/*
 * Shows JavaScript alert() calls from a page's WebView as a native dialog titled with the hint
 * string; its OK button goes to JsConfirmListener.
 */
package com.zenlano.shenzhen.viewPager.home2;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenlano.shenzhen.R;

final class JsChromeClient extends WebChromeClient {
	final WebPageItem page;
	JsChromeClient(WebPageItem page) {
		this.page = page;
	}
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(page.context);
		builder.setTitle(page.context.getString(R.string.hint));
		builder.setMessage(message);

		builder.setPositiveButton(page.context.getString(R.string.ok),
				new JsConfirmListener(this, result));
		builder.show();
		result.cancel();
		// Returning true tells WebView the alert is handled here, so its default dialog is not
		// shown.
		return true;
	}
}
