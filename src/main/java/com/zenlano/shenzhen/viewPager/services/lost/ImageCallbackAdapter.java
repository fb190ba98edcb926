/*
 * Callback handed to the image loader for each list row; its onBitmapLoaded body is empty, so this
 * class puts no bitmap into any view.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.graphics.Bitmap;

import com.zenlano.shenzhen.util.BitmapCallback;

final class ImageCallbackAdapter implements BitmapCallback {
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
	}

	final LostItemAdapter adapter;
	
	ImageCallbackAdapter(LostItemAdapter adapter) {
		this.adapter = adapter;
	}
}
