/*
 * Exercises ImageLoader's three sources in turn. First comes the caller-supplied map of soft
 * references, then a .pix file under StorageUtils' cache path, then an HTTP download whose bitmap
 * arrives on the main looper through BitmapCallback. NATIVE graphics mode makes PNG encoding and
 * decoding real, so decoded sizes can be checked. The download test and waitForDeliveries share
 * ImageLoader.loadingUrls, a static in-flight set, and waitForDeliveries polls until that set is
 * empty.
 */
package com.zenlano.shenzhen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The image loader's memory cache, disk cache with its sample size, and download. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseImageLoaderTest {

	/**
	 * Encodes a blank bitmap of the given size as PNG bytes. These serve both as the disk cache
	 * file and as the server's response.
	 */
	private static byte[] png(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Keeps the last delivered bitmap; it stays null when a download fails.
	 */
	static final class Received implements BitmapCallback {
		Bitmap bitmap;

		@Override
		public void onBitmapLoaded(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
	}

	@Test
	public void memoryAndDiskHitsAreServedWithoutDownload() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
		Bitmap inMemory = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		// The loader reads this same map, so a preloaded entry comes back at once as the very same
		// instance.
		cache.put("http://127.0.0.1:1/a.png", new SoftReference<Bitmap>(inMemory));
		ImageLoader loader = new ImageLoader(context, null, 10000, cache);
		assertSame(inMemory, loader.loadBitmap("http://127.0.0.1:1/a.png", new Received()));

		// 400x300 on disk with at most 10000 pixels: ceil(sqrt(12)) = 4, read at a quarter.
		String url = "http://127.0.0.1:1/b.png?v=2";
		// The disk file is the path StorageUtils derives from the full URL, query included, plus a
		// .pix suffix.
		FileOutputStream out = new FileOutputStream(StorageUtils.getImageCachePath(context, url) + ".pix");
		out.write(png(400, 300));
		out.close();
		Bitmap fromDisk = loader.loadBitmap(url, new Received());
		assertEquals(100, fromDisk.getWidth());
		assertEquals(75, fromDisk.getHeight());
		// A disk hit is also stored in the map that was given to the loader.
		assertSame(fromDisk, cache.get(url).get());
	}

	@Test
	public void missDownloadsOnceAndAFailedDownloadIsTriedAgain() throws Exception {
		final AtomicInteger requests = new AtomicInteger();
		final byte[] image = png(20, 10);
		// Port 0 lets the system pick a free port. The handler counts every request and answers
		// 404 with no body for anything but /c.png.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				boolean found = exchange.getRequestURI().getPath().equals("/c.png");
				requests.incrementAndGet();
				exchange.sendResponseHeaders(found ? 200 : 404, found ? image.length : -1);
				if (found) {
					exchange.getResponseBody().write(image);
				}
				exchange.close();
			}
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication(), null, -1, null);
			Received received = new Received();
			// A miss returns null at once and delivers later. A second call for the same URL while
			// it is loading must not send another request.
			assertNull(loader.loadBitmap(base + "/c.png", received));
			assertNull(loader.loadBitmap(base + "/c.png", received)); // already in flight
			waitForDeliveries();
			assertEquals(20, received.bitmap.getWidth());
			assertEquals(1, requests.get());
			// After delivery the bitmap is kept, so a later call returns it directly.
			assertNotNull(loader.loadBitmap(base + "/c.png", new Received()));

			Received missing = new Received();
			loader.loadBitmap(base + "/none.png", missing);
			waitForDeliveries();
			loader.loadBitmap(base + "/none.png", missing);
			waitForDeliveries();
			// One request for c.png, plus one for each attempt at none.png. A failed download is
			// not remembered, so it is fetched again.
			assertEquals(3, requests.get());
			assertNull(missing.bitmap);
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}

	/** Deliveries come back on the main looper and end the url's in-flight entry. */
	private static void waitForDeliveries() throws InterruptedException {
		// Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round so that
		// queued deliveries run.
		for (int i = 0; i < 250 && !ImageLoader.loadingUrls.isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
