/*
 * Opens the food store detail screen for one search result, passing its diningID as the ID extra,
 * or an empty string when the JSON lacks that key. The JSON is captured at construction, so each
 * listener serves one store.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreDetailActivity;

import org.json.JSONObject;

final class FoodStoreDetailClickListener implements View.OnClickListener {
	
	private final JSONObject foodJson;
	final SearchSortActivity activity;
	
	FoodStoreDetailClickListener(SearchSortActivity activity, JSONObject foodJson) {
		this.activity = activity;
		this.foodJson = foodJson;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, FoodStoreDetailActivity.class);
		intent.putExtra("ID", foodJson.optString("diningID", ""));
		activity.context.startActivity(intent);
		
	}
}
