/*
 * Dialog button handler that confirms the JsResult captured when DetailWebChromeClient built the
 * alert dialog.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmListener implements DialogInterface.OnClickListener
{
	final DetailWebChromeClient chromeClient;
	private final JsResult result;

	JsConfirmListener(DetailWebChromeClient paramDetailWebChromeClient, JsResult paramJsResult) {
		chromeClient = paramDetailWebChromeClient;
		result = paramJsResult;
	}

	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
