/*
 * Receives a store icon that the image loader delivers later for a tile in a kind card. It sets
 * the icon only when the bitmap is non-null and ignores errors from setting it.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class DiningIconLoadCallback implements BitmapCallback {
	
	final FoodPage page;
	private final ImageView imageView;
	
	DiningIconLoadCallback(FoodPage page, ImageView imageView) {
		this.page = page;
		this.imageView = imageView;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			try {
				imageView.setImageBitmap(bitmap);
			} catch (Exception e) {
			}
		}
	}
	
}
