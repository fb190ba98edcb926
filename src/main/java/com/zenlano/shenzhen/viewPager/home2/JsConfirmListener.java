/*
 * Click listener for the alert dialog's OK button; a tap confirms the JsResult handed in by
 * JsChromeClient.
 */
package com.zenlano.shenzhen.viewPager.home2;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmListener implements DialogInterface.OnClickListener {
	private final JsResult result;
	final JsChromeClient page;

	JsConfirmListener(JsChromeClient page, JsResult result) {
		this.page = page;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
