/*
 * onClick only reads the clicked view's id and discards it, so clicks routed here change nothing.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.view.View;

/**
 * 商店列表Activity的点击事件监听器，当前不做任何处理。
 */
final class ShoppingStoreListClickListener implements View.OnClickListener {

	final ShoppingStoreListActivity activity;

	ShoppingStoreListClickListener(ShoppingStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		v.getId();
	}

}
