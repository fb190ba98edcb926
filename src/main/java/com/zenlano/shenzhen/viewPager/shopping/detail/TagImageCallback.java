/*
 * Delivers a loaded bitmap to the ImageView in StoreListAdapter's list view whose tag equals this
 * URL.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

/**
 * 基于Tag查找ImageView的图片加载回调。
 * 在异步加载图片完成后，通过ListView的findViewWithTag方法
 * 找到对应的ImageView并设置图片。
 * 
 * 从商店列表的ListView中查找商店图片View，
 * 设置加载的Bitmap。
 */
final class TagImageCallback implements BitmapCallback {

	final StoreListAdapter owner;

	private final String tag;

	TagImageCallback(StoreListAdapter owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public final void onBitmapLoaded(Bitmap result) {
		if (result != null) {
			try {
				// If no view in the list carries this tag, the lookup returns null and the bitmap
				// is dropped. A null bitmap is ignored as well.
				ImageView imageView = (ImageView) owner.listView
						.findViewWithTag(tag);
				if (imageView != null) {
					imageView.setImageBitmap(result);
				}
			} catch (Exception e) {
				// 忽略图片设置异常
			}
		}
	}

}
