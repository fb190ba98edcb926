/*
 * Runs on the loader's handler thread. It hands the downloaded bitmap to the callback and then
 * removes the url from ImageLoader.loadingUrls, so the url can be requested again.
 */
package com.zenlano.shenzhen.util;

import android.graphics.Bitmap;

final class DeliverBitmapTask implements Runnable {
	private final BitmapCallback callback;
	private final Bitmap bitmap;
	private final String url;
	final LoadBitmapTask loadTask;

	DeliverBitmapTask(final LoadBitmapTask _loadTask, final BitmapCallback _callback,
			final Bitmap bitmap, String url) {
		this.loadTask = _loadTask;
		this.callback = _callback;
		this.bitmap = bitmap;
		this.url = url;
	}

	@Override
	public final void run() {
		// A null bitmap from a failed download skips the callback, but the url is still cleared.
		if (bitmap != null) {
			callback.onBitmapLoaded(bitmap);
		}
		ImageLoader.loadingUrls.remove(url);
	}
}
