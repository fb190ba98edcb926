/*
 * Confirms the WebView JsResult when the user taps the positive button of the alert dialog built
 * in ShoppingStoreDetailChromeClient.onJsAlert.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * JS Alert确认按钮监听器。
 */
final class JsAlertConfirmListener implements DialogInterface.OnClickListener {

	private final JsResult result;

	final ShoppingStoreDetailChromeClient chromeClient;

	JsAlertConfirmListener(ShoppingStoreDetailChromeClient chromeClient,
			JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}

}
