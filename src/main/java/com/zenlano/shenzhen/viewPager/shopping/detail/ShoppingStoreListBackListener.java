/*
 * Closes the store list activity when its back control is tapped, and keeps no state of its own.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.view.View;

/**
 * 商店列表Activity的返回按钮监听器。
 */
final class ShoppingStoreListBackListener implements View.OnClickListener {

	final ShoppingStoreListActivity activity;

	ShoppingStoreListBackListener(ShoppingStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
