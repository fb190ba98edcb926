/*
 * Callback handed to ImageLoader that puts a finished bitmap on the view that asked for it.
 */
package com.zenlano.shenzhen.android.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

/**
 * 图片下载完成后，显示到仍对应该地址的视图上
 */
final class FlowImageCallback implements BitmapCallback {

	private final ImageView imageView;
	private final String url;

	FlowImageCallback(ImageView imageView, String url) {
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		// The tag check drops a late bitmap once the view has been reused for another URL, and a
		// null bitmap leaves whatever the view already shows.
		if (bitmap != null && url.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
