/*
 * Opens the store detail screen for one top-shop tile. It passes the tile's diningID as ID and its
 * name as title, with empty strings for missing fields.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreDetailActivity;

import org.json.JSONObject;

final class FoodStoreClickListener implements View.OnClickListener {

	final FoodPage page;
	private final JSONObject item;
	
	FoodStoreClickListener(FoodPage page, JSONObject item) {
		this.page = page;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(page.context, FoodStoreDetailActivity.class);
		intent.putExtra("ID", item.optString("diningID", ""));
		intent.putExtra("title", item.optString("name", ""));
		page.context.startActivity(intent);
	}
	
}
