/*
 * Loads bitmaps through a BitmapCache. A cached bitmap is returned at once. On a miss, a
 * LoadBitmapTask is submitted to a five-thread pool and null is returned; the result later reaches
 * the callback through DeliverBitmapTask posted to handler. The static loadingUrls list, shared by
 * every loader, prevents two downloads of the same url at once.
 */
package com.zenlano.shenzhen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
	BitmapCache fetcher = null;
	/**
	 * A no-argument Handler binds to the constructing thread's Looper, so a loader must be built
	 * on a thread that has one.
	 */
	Handler handler = new Handler();
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	static final LinkedList<String> loadingUrls = new LinkedList<String>();
	
	public ImageLoader(Context context, Map<String, SoftReference<Bitmap>> bitmapCache) {
		fetcher = new BitmapCache(context, bitmapCache);
	}
	
	public ImageLoader(Context context, Handler initHandler, int imageSize, Map<String, SoftReference<Bitmap>> bitmapCache) {
		fetcher = new BitmapCache(context, initHandler, imageSize, bitmapCache);
	}
	
	public final Bitmap loadBitmap(String url, BitmapCallback outterCallback) {
		Bitmap bitmap = null;
		try {
			bitmap = fetcher.getBitmap(url);
			if (bitmap == null) {
				// A url that is already downloading returns null, and this caller's callback is
				// not registered.
				if (!loadingUrls.contains(url)) {
					loadingUrls.add(url);
					executor.submit(new LoadBitmapTask(this, url, outterCallback));
				} else {
					bitmap = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
