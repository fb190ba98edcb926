/*
 * Click handler for one flight page that opens FlightDetailActivity, passing the flight's flightID
 * under the extra key flightId.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

import org.json.JSONObject;

final class FlightClickListener implements View.OnClickListener
{
	private final JSONObject flightInfo;
	final HomeViewPagerAdapter adapter;

	FlightClickListener(HomeViewPagerAdapter paramHomeViewPagerAdapter, JSONObject paramJSONObject) {
		adapter = paramHomeViewPagerAdapter;
		flightInfo = paramJSONObject;
	}

	public final void onClick(View arg0) {
		Intent i = new Intent();
		i.setClass(adapter.context, FlightDetailActivity.class);
		// A missing flightID is sent as an empty string rather than left out.
		i.putExtra("flightId", flightInfo.optString("flightID", ""));
		adapter.context.startActivity(i);
	}
}
