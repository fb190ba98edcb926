/*
 * Opens ShoppingStoreDetailActivity for the tapped store row.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * 商店列表条目点击监听器。
 * 点击商店条目后跳转到商店详情页面。
 */
final class ShoppingStoreItemClickListener implements AdapterView.OnItemClickListener {

	final ShoppingStoreListActivity activity;

	ShoppingStoreItemClickListener(ShoppingStoreListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view,
			int position, long id) {
		JSONObject store = (JSONObject) adapter.getItemAtPosition(position);
		// A row without storeID yields "" and the tap is ignored. Otherwise the id goes out under
		// the extra key "ID", not "storeID".
		if (store.optString("storeID", "").length() != 0) {
			Intent intent = new Intent();
			intent.setClass(activity.context, ShoppingStoreDetailActivity.class);
			intent.putExtra("ID", store.optString("storeID", ""));
			activity.context.startActivity(intent);
		}
	}

}
