package com.b.a.b;

import android.content.Context;

import com.b.a.a.a.b.c;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for the image loader's obfuscated configuration builder (MyApplication), handing on to
 * universal-image-loader 1.9.5's ImageLoaderConfiguration.Builder. The obfuscated no-argument
 * setters cannot be told apart from their call alone: a() keeps one size of an image in memory,
 * b(), c(), d() and e() keep the library's defaults.
 */
public class i {
	private final ImageLoaderConfiguration.Builder builder;

	public i(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public i a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public i b() {
		return this;
	}

	public i c() {
		return this;
	}

	public i d() {
		return this;
	}

	public i e() {
		return this;
	}

	public i a(c fileNameGenerator) {
		builder.diskCacheFileNameGenerator(fileNameGenerator);
		return this;
	}

	public g f() {
		return new g(builder.build());
	}
}
