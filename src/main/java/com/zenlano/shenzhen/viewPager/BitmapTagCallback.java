/*
 * Puts a loaded bitmap into the ImageView in the adapter's pager whose tag equals this image link.
 * Null bitmaps and views that can no longer be found are skipped.
 */
package com.zenlano.shenzhen.viewPager;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class BitmapTagCallback implements BitmapCallback {
	final MyViewPagerAdapterInsideShopping adapter;
	private final String tag; // 图片链接

	BitmapTagCallback(MyViewPagerAdapterInsideShopping adapter, String tag) {
		this.adapter = adapter;
		this.tag = tag;
	}

	@Override
	public final void onBitmapLoaded(final Bitmap b) {
		if (b != null) {
			try {
				// The view is looked up by tag only when the bitmap arrives, so a page that no
				// longer carries this link simply gets nothing.
				ImageView imageView = (ImageView) adapter.viewPager.findViewWithTag(tag);
				if (imageView != null) {
					imageView.setImageBitmap(b);
				}
			} catch (Exception e) {

			}
		}
	}
}
