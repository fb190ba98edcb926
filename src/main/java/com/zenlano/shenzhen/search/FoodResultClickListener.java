/*
 * Opens the detail screen for a tapped search result: the row's JSON object is read from the
 * adapter and, when its "name" is non-empty, FoodStoreDetailActivity is started through the
 * activity's context.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.viewPager.food.detail.FoodStoreDetailActivity;

import org.json.JSONObject;

final class FoodResultClickListener implements AdapterView.OnItemClickListener
{
	FoodResultClickListener(SearchResultListForFoodActivity activity)
	{
		this.activity = activity;
	}

	final SearchResultListForFoodActivity activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject eachObject = (JSONObject)parent.getItemAtPosition(position);

		//选中的为商户
		if(null != eachObject.optString("name", "") && !eachObject.optString("name", "").equals(""))
		{
			Intent intent = new Intent();
			intent.setClass(activity.context, FoodStoreDetailActivity.class);
			intent.putExtra("ID", eachObject.optString("diningID", ""));
			intent.putExtra("title", eachObject.optString("name", ""));
			activity.context.startActivity(intent);
		}

	}
}
