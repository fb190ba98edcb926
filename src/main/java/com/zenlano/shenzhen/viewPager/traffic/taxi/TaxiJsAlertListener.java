/*
 * Confirms the page's pending JavaScript alert result when the native dialog's button is clicked;
 * it does not check which button was pressed.
 */
package com.zenlano.shenzhen.viewPager.traffic.taxi;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class TaxiJsAlertListener implements DialogInterface.OnClickListener {
	TaxiJsAlertListener(TaxiChromeClient chromeClient, JsResult result) {
		this.chromeClient = chromeClient;
		this.result = result;
	}
	final TaxiChromeClient chromeClient;
	private final JsResult result;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
