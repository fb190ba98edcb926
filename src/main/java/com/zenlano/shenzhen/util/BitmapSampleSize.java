package com.zenlano.shenzhen.util;

import android.graphics.BitmapFactory;

/**
 * 计算bitmap压缩时的输出比例
 *
 */
public final class BitmapSampleSize {
	/**
	 * Computes a sample size value based on a maximum number of pixels for a source
	 * image.
	 * 
	 * @param options
	 *            matching and scaling group for a source image.
	 * @param maxNumOfPixels
	 *            the maximum number of pixels, or -1 for no limit
	 */
	public static int computeSampleSize(BitmapFactory.Options options,
			int maxNumOfPixels) {
		double height = options.outHeight;
		double width = options.outWidth;
		// Smallest scale whose square brings the pixels under the limit: 4000x3000 with a limit of
		// 1,000,000 gives ceil(sqrt(12)) = 4.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(width * height / maxNumOfPixels));
		int upperBound = 128;
		if (upperBound >= lowerBound && maxNumOfPixels == -1) {
			lowerBound = 1;
		}
		// Up to 8 rounds up to a power of two (3 gives 4); above 8 rounds up to a multiple of 8
		// (11 gives 16).
		if (lowerBound > 8) {
			return (lowerBound + 7) / 8 * 8;
		} else {
			int k = 1;
			while (k < lowerBound) {
				k <<= 1;
			}
			return k;
		}
	}
}
