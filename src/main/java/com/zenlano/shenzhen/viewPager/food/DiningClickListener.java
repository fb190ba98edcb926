/*
 * Opens the store detail screen for one store tile inside a food kind card. It passes the tile's
 * diningID as the ID extra, or an empty string when the field is missing.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreDetailActivity;

import org.json.JSONObject;

final class DiningClickListener implements View.OnClickListener {
	
	final FoodPage page;
	private final JSONObject item;
	
	DiningClickListener(FoodPage page, JSONObject item) {
		this.page = page;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(page.context, FoodStoreDetailActivity.class);
		intent.putExtra("ID", item.optString("diningID", ""));
		page.context.startActivity(intent);
	}
}
