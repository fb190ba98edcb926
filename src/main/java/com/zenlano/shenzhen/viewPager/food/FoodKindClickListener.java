/*
 * Opens the store list filtered to one food kind when a card's more link is tapped. It sends the
 * page's team, the kind's kindID and its name as title, with empty strings for missing fields.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreListActivity;

import org.json.JSONObject;

final class FoodKindClickListener implements View.OnClickListener {
	
	final FoodPage page;
	private final JSONObject item;
	
	FoodKindClickListener(FoodPage page, JSONObject item) {
		this.page = page;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(page.context, FoodStoreListActivity.class);
		intent.putExtra("team", page.team);
		intent.putExtra("kindId", item.optString("kindID", ""));
		intent.putExtra("title", item.optString("name", ""));
		page.context.startActivity(intent);
	}
}
