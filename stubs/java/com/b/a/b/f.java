package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the image loader's obfuscated singleton (MyApplication): a() is getInstance and
 * a(g) is init of universal-image-loader 1.9.5's ImageLoader.
 */
public class f {
	private static final f instance = new f();

	public static f a() {
		return instance;
	}

	public void a(g config) {
		ImageLoader.getInstance().init(config.configuration);
	}
}
