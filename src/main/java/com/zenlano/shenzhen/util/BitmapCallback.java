/*
 * Lets a caller receive a bitmap when an asynchronous image load finishes.
 */
package com.zenlano.shenzhen.util;

import android.graphics.Bitmap;

public interface BitmapCallback {
	/**
	 * Called by DeliverBitmapTask only with a non-null bitmap.
	 */
	void onBitmapLoaded(Bitmap bitmap);
}
