/*
 * Handles store list task results on the main thread. Code 9999 shows a cancelable refresh prompt,
 * 100 loads the stores, and 200 shows a failure toast.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 * 商店列表Activity的消息处理器。 处理网络请求结果消息。
 */
final class ShoppingStoreListHandler extends Handler {

	final ShoppingStoreListActivity activity;

	ShoppingStoreListHandler(ShoppingStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 9999:
			activity.showCancelableDialog(activity.getString(R.string.refresh_talk));
			break;
		// Code 100 assumes storeTask has finished and getStores returns a non-null list.
		case 100:
			activity.dismissDialog();
			activity.stores = activity.storeTask.getStores();
			// activity.stores keeps the list even when it is empty. An empty result only shows the
			// no-data toast and adds no rows.
			if (activity.stores.size() == 0) {
				DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.no_data));
			} else {
				activity.addStores(activity.stores);
			}
			break;

		case 200:
			activity.dismissDialog();
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.refresh_failed));
			break;
		}
	}

}
