/*
 * Answers a JavaScript alert when the dialog's confirm button is tapped. Only the stored JsResult
 * is used; the chrome client reference is just held.
 */
package com.zenlano.shenzhen.viewPager.services.html;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmListener implements DialogInterface.OnClickListener {
	JsConfirmListener(HtmlChromeClient htmlChromeClient, JsResult jsResult) {
		chromeClient = htmlChromeClient;
		result = jsResult;
	}

	private final JsResult result;

	final HtmlChromeClient chromeClient;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
