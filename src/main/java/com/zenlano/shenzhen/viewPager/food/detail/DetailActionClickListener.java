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
		case R.id.dining_go_detail_button:
			activity.onGoDetailClick();
			break;
		case R.id.detail_dishes_recommend:
			intent = new Intent();
			intent.setClass(activity.context, DishesRecommendActivity.class);
			intent.putExtra("diningID", activity.diningId);
			intent.putExtra("diningName", activity.storeInfo.optString("diningName", ""));
			activity.startActivity(intent);
			break;
		case R.id.detail_reservation:
			intent = new Intent();
			intent.setClass(activity.context, OnlineReservationActivity.class);
			intent.putExtra("diningID", activity.diningId);
			intent.putExtra("isDishesExist", activity.hasLoaded);
			intent.putExtra("securityArea", activity.retryCount);
			activity.startActivity(intent);
			break;
		case R.id.back_btn:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
