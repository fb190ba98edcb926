/*
 * Sets a loaded bitmap onto the logo ImageView that HomeViewPagerAdapter gave it.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class ImageLoadCallback implements BitmapCallback
{
	private final ImageView imageView;
	final HomeViewPagerAdapter adapter;

	ImageLoadCallback(HomeViewPagerAdapter paramHomeViewPagerAdapter, ImageView paramImageView) {
		adapter = paramHomeViewPagerAdapter;
		imageView = paramImageView;
	}

	// BitmapCallback接口
	public final void onBitmapLoaded(Bitmap result)
	{
		// A null result leaves the default image in place, and exceptions from setImageBitmap are
		// swallowed.
		if (result != null)
			try {
				imageView.setImageBitmap(result);
			} catch (Exception lcalException) {
			}
	}
}
