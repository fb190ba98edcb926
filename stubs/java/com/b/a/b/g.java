package com.b.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in for the image loader's obfuscated configuration (MyApplication): holds a
 * universal-image-loader 1.9.5 ImageLoaderConfiguration.
 */
public class g {
	final ImageLoaderConfiguration configuration;

	g(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
