/*
 * Opens the food store list screen with from 0, type 4 and a title copied from the activity's
 * keyword view. The title is read at click time, so it reflects whatever that view shows when
 * tapped.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreListActivity;

final class FoodStoreListClickListener implements View.OnClickListener {
	
	final SearchSortActivity activity;
	
	FoodStoreListClickListener(SearchSortActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity.context, FoodStoreListActivity.class);
		intent.putExtra("from", 0);
		intent.putExtra("type", 4);
		intent.putExtra("title", activity.keywordView.getText().toString());
		activity.context.startActivity(intent);
	}
}
