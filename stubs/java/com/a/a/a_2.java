package com.a.a;

import com.google.zxing.BarcodeFormat;

/**
 * Stand-in for the obfuscated barcode reader's BarcodeFormat (CaptureActivity's decodeFormats),
 * handing on to zxing core 3.5.4's BarcodeFormat.
 */
public final class a_2 {
	public final BarcodeFormat format;

	public a_2(BarcodeFormat format) {
		this.format = format;
	}
}
