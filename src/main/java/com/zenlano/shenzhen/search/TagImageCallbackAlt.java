/*
 * Puts an asynchronously loaded bitmap into the image view found by tag inside a given layout. A
 * null bitmap, a missing view or any exception while setting the image is ignored.
 */
package com.zenlano.shenzhen.search;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.util.BitmapCallback;

final class TagImageCallbackAlt implements BitmapCallback {
	
	private final LinearLayout layout;
	private final String tag;
	final SearchSortActivity activity;
	
	TagImageCallbackAlt(SearchSortActivity activity, LinearLayout layout, String tag) {
		this.activity = activity;
		this.layout = layout;
		this.tag = tag;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		
		if (bitmap != null) {
			
			try {
				// Looking the view up by tag at load time means the bitmap lands only on a view
				// that still carries this tag when loading ends.
				ImageView imageView = (ImageView) layout.findViewWithTag(tag);
				
				if (imageView != null) {
					imageView.setImageBitmap(bitmap);
				}
			} catch (Exception e) {}
		}
	}
	
}
