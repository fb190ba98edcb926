/*
 * On click, opens FlightDetailMessageListActivity and passes the whole message array, serialised
 * to a string, under "jsonArrayStr". The receiving screen has to parse it back.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Intent;
import android.view.View;

import org.json.JSONArray;

final class MessageListClickListener implements View.OnClickListener {
	final FlightDetailActivity activity;
	private final JSONArray jsonArray;

	MessageListClickListener(FlightDetailActivity activity, JSONArray jsonArray) {
		this.activity = activity;
		this.jsonArray = jsonArray;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, FlightDetailMessageListActivity.class);
		intent.putExtra("jsonArrayStr", jsonArray.toString());
		activity.startActivity(intent);
	}
}
