/*
 * Opens the detail screen for the tapped store and reports the tap over the app socket.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.DateUtils;

import org.json.JSONObject;

final class StoreItemClickListener implements AdapterView.OnItemClickListener
{
	final FoodStoreListActivity activity;

	StoreItemClickListener(FoodStoreListActivity paramFoodStoreListActivity) {
		activity = paramFoodStoreListActivity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject item = (JSONObject) parent.getItemAtPosition(position);
		String diningId = item.optString("diningID", "");

		// Items with no diningID, or an empty one, ignore the tap.
		if (diningId.length() != 0) {
			Intent intent = new Intent();
			intent.setClass(activity.context, FoodStoreDetailActivity.class);
			intent.putExtra("ID", item.optString("diningID", ""));
			activity.context.startActivity(intent);
			// The message holds a fixed prefix, a timestamp from DateUtils and the previous
			// maxRetry value, which is then set to 411 so the next report carries it.
			MyApplication.socketManager.send("03 411 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
			MyApplication.maxRetry = 411;
		}
	}
}
