/*
 * Opens the shopping store detail screen for one search result, passing its storeID as the ID
 * extra, or an empty string when the JSON lacks that key. The JSON is captured at construction, so
 * each listener serves one store.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.json.JSONObject;

final class ShoppingStoreClickListener implements View.OnClickListener {
	
	private final JSONObject storeJson;
	final SearchSortActivity activity;
	
	ShoppingStoreClickListener(SearchSortActivity activity, JSONObject storeJson) {
		this.activity = activity;
		this.storeJson = storeJson;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ShoppingStoreDetailActivity.class);
		intent.putExtra("ID", storeJson.optString("storeID", ""));
		activity.context.startActivity(intent);
		
	}
}
