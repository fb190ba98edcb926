package com.zenlano.shenzhen.util;

import android.graphics.Bitmap;

final class LoadBitmapTask implements Runnable {
	private final String url;
	private final BitmapCallback callback;
	final ImageLoader loader;

	LoadBitmapTask(final ImageLoader imageLoader, String _url, BitmapCallback _callback) {
		this.loader = imageLoader;
		this.url = _url;
		this.callback = _callback;
	}

	@Override
	public final void run() {
		// Runs on an executor thread. Only a non-null bitmap is posted, and only that delivery
		// removes the url from loadingUrls.
		try {
			Bitmap bitmap = loader.fetcher.downloadBitmap(url);
			if (bitmap != null) {
				loader.handler.post(new DeliverBitmapTask(this, callback, bitmap, url));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
