package com.a.a;

import com.google.zxing.Result;

/**
 * Stand-in for the obfuscated barcode reader's Result (CaptureActivity.handleDecode), handing on
 * to zxing core 3.5.4's Result: a() is getText().
 */
public final class l {
	private final Result result;

	public l(Result result) {
		this.result = result;
	}

	public String a() {
		return result.getText();
	}
}
