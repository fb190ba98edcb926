/*
 * Opens the flight detail screen when a list row is tapped. This happens only for rows whose JSON
 * has isDetail equal to "1", ignoring case. The row's flightID is passed as the flightId extra, or
 * an empty string when absent.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

import org.json.JSONObject;

final class FlightItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchSortActivity activity;
	
	FlightItemClickListener(SearchSortActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int pos, long id) {
		// Every adapter item is cast to JSONObject, so an item of any other type throws
		// ClassCastException here.
		JSONObject json = (JSONObject) adapter.getItemAtPosition(pos);
		
		if (json.optString("isDetail", "").equalsIgnoreCase("1")) {
			Intent intent = new Intent();
			intent.setClass(activity.context, FlightDetailActivity.class);
			intent.putExtra("flightId", ((JSONObject) adapter.getItemAtPosition(pos)).optString("flightID", ""));
			activity.context.startActivity(intent);
		}
	}
}
