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
		// Runs on an executor thread. The result is posted even when the download failed, so the
		// delivery removes the url from loadingUrls and a later loadBitmap tries again.
		try {
			Bitmap bitmap = loader.fetcher.downloadBitmap(url);
			loader.handler.post(new DeliverBitmapTask(this, callback, bitmap, url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
