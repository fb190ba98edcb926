/*
 * Click handler that ignores which view was clicked and calls the detail activity's access$3100
 * helper.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.View;

final class FoodStoreDetailClickListener implements View.OnClickListener
{
	final FoodStoreDetailActivity activity;

	FoodStoreDetailClickListener(FoodStoreDetailActivity paramFoodStoreDetailActivity) {
		activity = paramFoodStoreDetailActivity;
	}

	public final void onClick(View v)
	{
		FoodStoreDetailActivity.access$3100(activity);
	}
}
