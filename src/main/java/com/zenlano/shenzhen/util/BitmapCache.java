/*
 * Loads images by URL through two levels: a map of soft references in memory, then a file at the
 * URL's image cache path plus ".pix". Disk reads are decoded twice, first for size only and then
 * in full, with downsampling when width times height exceeds maxPixels; each successful decode
 * goes back into the map. downloadBitmap fetches the URL over HTTP into a ".tmp" file, renames it
 * to the ".pix" name and reads it through getBitmap, so a download also fills the memory cache. An
 * OutOfMemoryError while loading is reported as message 8888 to the optional handler.
 */
package com.zenlano.shenzhen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片缓存组件，此类根据图片的URL从服务器下载图片及从本地缓存中读取图片
 * 
 * 
 */
public final class BitmapCache {
	/**
	 * Static, so every instance shares it; it is held only while one map entry's reference is
	 * read.
	 */
	private static final byte[] LOCK = new byte[0];

	private Context context;
	/**
	 * Map from URL to soft reference, possibly shared with the caller; the runtime may clear soft
	 * references under memory pressure, after which getBitmap rereads the disk file.
	 */
	private Map<String, SoftReference<Bitmap>> cache;
	private Handler handler;
	/**
	 * Pixel budget for disk decodes; -1 turns downsampling off.
	 */
	private int maxPixels;
	@SuppressWarnings("unused")
	private int counter = 0;

	/**
	 * Keeps the map as passed, with no handler and no pixel limit, so an OutOfMemoryError shows
	 * only in the returned value.
	 */
	public BitmapCache(Context context,
			Map<String, SoftReference<Bitmap>> cache) {
		this.context = context;
		this.cache = cache;
		this.maxPixels = -1;
	}

	/**
	 * A null map is replaced with a new LinkedHashMap, and a maxPixels of 0 becomes 90000; any
	 * other value, -1 included, is kept as given.
	 */
	public BitmapCache(Context context, Handler handler, int maxPixels,
			Map<String, SoftReference<Bitmap>> cache) {
		this.context = context;
		if (cache != null) {
			this.cache = cache;
		} else {
			this.cache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		}
		this.handler = handler;
		if (maxPixels == 0) {
			this.maxPixels = 90000; // 300 * 300
		} else {
			this.maxPixels = maxPixels;
		}
	}

	/**
	 * 从本地缓存或内存中读取图片,注意内存读取时，内存中如果已经被清除则返回空，
	 * 需要重新从本地读取，本地读取时如果读不到则返回空，需要重新联网下载
	 * 
	 * @param imageUrl
	 *            图片URL
	 * @return 图片, 当出现错误时则返回null
	 */
	public final Bitmap getBitmap(String imageUrl) {
		Bitmap bitmap = null;
		try {
			// 从内存缓存中读取
			@SuppressWarnings("unused")
			Object test = null;
			for (String temp : cache.keySet()) {
				test = cache.get(temp).get();
			}
			// A hit is returned only while its bitmap is still referenced and not recycled; a
			// cleared or recycled entry falls through to the disk read.
			if (cache.containsKey(imageUrl)) {
				synchronized (LOCK) {
					SoftReference<Bitmap> reference = cache.get(imageUrl);
					// 当内存中存在图片时
					if (reference.get() != null) {
						bitmap = reference.get();
						if (bitmap != null && !bitmap.isRecycled()) {
							return bitmap;
						}
					}
				}
			}
			// 从本地缓存中读取
			String key = StorageUtils.getImageCachePath(context, imageUrl)
					+ ".pix";
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The bounds-only decode fills outWidth and outHeight without allocating pixels. For a
			// missing or unreadable file BitmapFactory sets both to -1, so their product of 1
			// stays under any limit, and the full decode below returns null.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(key, options);
			int imageWidth = options.outWidth;
			int imageHeight = options.outHeight;
			// 为节省空间,本地缓存目前按maxPixels读取
			int maxPixels = this.maxPixels;
			// With no limit the sample size is 0, which BitmapFactory treats as 1, full size. With
			// the default 90000, a 600 by 600 image gives 360000, over the limit, so
			// computeSampleSize picks the reduction; a 300 by 300 image gives exactly 90000 and is
			// decoded at full size.
			if (maxPixels == -1) {
				options.inSampleSize = 0;
			} else if (imageWidth * imageHeight > maxPixels) {
				int sampleSize = BitmapSampleSize.computeSampleSize(options,
						maxPixels);
				options.inSampleSize = sampleSize;
			}
			// 这里一定要将其设置回false，因为之前我们将其设置成了true
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeFile(key, options);
			// Only a successful decode is cached, so a missing file leaves the map unchanged and
			// returns null, leaving the caller to download.
			if (bitmap != null) {
				cache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
			}
			return bitmap;
		} catch (OutOfMemoryError e) {
			// 内存不足，通知界面处理
			if (handler != null) {
				// Message 8888 goes out only when a handler was given; the value returned is null
				// unless a bitmap had been assigned before the error.
				handler.sendEmptyMessage(8888);
			}
			return bitmap;
		}
	}

	/**
	 * 图片下载,根据图片链接下载图片到本地之后再从本地读取到内存中来
	 * 
	 * @param imageUrl
	 *            图片链接地址
	 * @return 下载的图片，如果下载失败则返回null
	 */
	public final Bitmap downloadBitmap(String imageUrl) {
		Bitmap bitmap = null;
		File downloadingTempFile = null;
		FileOutputStream outputStream = null;
		InputStream inputStream = null;
		try {
			// GET with 5 second connect and read timeouts; any status other than 200 returns null
			// without touching the disk.
			HttpURLConnection conn = (HttpURLConnection) new URL(imageUrl)
					.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestMethod("GET");
			if (conn.getResponseCode() == 200) {
				// Bytes go to a ".tmp" file first and are renamed to the ".pix" name only after
				// the stream ends, so getBitmap never reads a half-written image under that name.
				downloadingTempFile = new File(StorageUtils
						.getImageCachePath(context, imageUrl) + ".tmp");
				outputStream = new FileOutputStream(downloadingTempFile);
				inputStream = conn.getInputStream();
				int BUFFER_SIZE = 1024;
				byte[] buffer = new byte[BUFFER_SIZE];
				int length = 0;
				while ((length = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, length);
				}
				downloadingTempFile.renameTo(new File(StorageUtils
						.getImageCachePath(context, imageUrl) + ".pix"));
				// Reads the new file back through getBitmap, so it is downsampled and added to the
				// memory map.
				bitmap = getBitmap(imageUrl);
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception deletes the partial temp file and returns null.
			if (downloadingTempFile != null && downloadingTempFile.exists()) {
				downloadingTempFile.delete();
			}
			return null;
		} finally {
			// Streams are closed in finally on success and failure alike; an error while closing
			// is logged and does not change the result.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
