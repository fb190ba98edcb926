/*
 * Routes clicks on the store detail screen by view id: one id opens the call popup, two start
 * other screens carrying the dining id, and the header bar closes the activity.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;

final class DetailActionClickListener implements View.OnClickListener
{
	final FoodStoreDetailActivity activity;

	DetailActionClickListener(FoodStoreDetailActivity paramFoodStoreDetailActivity) {
		activity = paramFoodStoreDetailActivity;
	}

	public final void onClick(View v)
	{
		Intent intent = null;

		switch (v.getId())
		{
		case R.id.li_online_privateRoom:
			activity.showCallPopup();
			break;
		case R.id.rl_dishes_recommend_title:
			intent = new Intent();
			intent.setClass(activity.context, DishesRecommendActivity.class);
			intent.putExtra("diningID", activity.diningId);
			// Needs storeInfo, which DetailHandler sets once the detail loads; a missing name is
			// sent as an empty string.
			intent.putExtra("diningName", activity.storeInfo.optString("diningName", ""));
			activity.startActivity(intent);
			break;
		case R.id.li_online_reservation:
			intent = new Intent();
			intent.setClass(activity.context, OnlineReservationActivity.class);
			intent.putExtra("diningID", activity.diningId);
			intent.putExtra("isDishesExist", activity.hasLoaded);
			// The extra named securityArea carries retryCount, which DetailHandler fills from the
			// store info's securityArea field.
			intent.putExtra("securityArea", activity.retryCount);
			activity.startActivity(intent);
			break;
		case R.id.header_bar_RL:
			activity.finish();
			break;
		// Any other id is ignored.
		default:
			break;
		}
	}
}
