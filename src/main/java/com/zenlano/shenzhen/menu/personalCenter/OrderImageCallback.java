/*
 * Takes a bitmap loaded for an order row and sets it on the list's ImageView whose tag equals the
 * image URL.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class OrderImageCallback implements BitmapCallback {
	
	final OrderListAdapter adapter;
	private final String imageTag;
	
	OrderImageCallback(OrderListAdapter adapter, String imageTag) {
		
		this.adapter = adapter;
		this.imageTag = imageTag;
	}
	
	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		
		if (bitmap != null) {
			
			try {
				
				// The view is found by tag, so a recycled row that now shows another URL is not
				// matched; any exception is ignored.
				ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageTag);
			
				if (imageView != null) {
					
					imageView.setImageBitmap(bitmap);
				}
				
			} catch (Exception e) {}
		}
	}
	
}
