/*
 * Click handler bound to the store list activity; onClick only reads the clicked view's id.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.View;

final class StoreClickListener implements View.OnClickListener
{
	final FoodStoreListActivity activity;

	StoreClickListener(FoodStoreListActivity paramFoodStoreListActivity) {
		activity = paramFoodStoreListActivity;
	}

	public final void onClick(View v) {
		v.getId();
	}
}
