/*
 * Opens the store list for every store of the page's team when the all-stores entry is tapped. It
 * sends team, kindType "1", kindId "0" and the localized all-stores title as extras.
 */
package com.zenlano.shenzhen.viewPager.food;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreListActivity;

final class FoodAllStoresClickListener implements View.OnClickListener {
	
	final FoodPage page;
	
	FoodAllStoresClickListener(FoodPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		Intent dining = new Intent();
		dining.setClass(page.context, FoodStoreListActivity.class);
		dining.putExtra("team", page.team);
		dining.putExtra("kindType", "1");
		dining.putExtra("kindId", "0");
		dining.putExtra("title", page.context.getString(R.string.food_all_stores));
		page.context.startActivity(dining);
	}

}
