/*
 * Receives a bitmap from ImageLoader and puts it in the list row whose ImageView still carries the
 * URL tag set in GoodsListAdapter.getView.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

/**
 * 基于Tag查找ImageView的图片加载回调（防乱序处理）。
 * 在异步加载图片完成后，通过ListView的findViewWithTag方法
 * 找到对应的ImageView并设置图片。
 * 
 * 构造参数：
 * - owner: GoodsListAdapter适配器实例
 * - tag: 当前图片的URL标签
 */
final class GoodsImageCallback implements BitmapCallback {

	final GoodsListAdapter owner;

	private final String tag;

	GoodsImageCallback(GoodsListAdapter owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public final void onBitmapLoaded(Bitmap result) {
		if (result != null) {
			try {
				// The lookup goes by tag instead of holding the view. A recycled row now tagged
				// with another URL is not found, so a late bitmap is dropped and never lands on
				// the wrong item.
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
