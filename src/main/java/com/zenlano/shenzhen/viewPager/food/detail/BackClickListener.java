/*
 * Click handler that closes the store list activity it was built with by calling finish on it.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	final FoodStoreListActivity activity;

	BackClickListener(FoodStoreListActivity paramFoodStoreListActivity) {
		activity = paramFoodStoreListActivity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
