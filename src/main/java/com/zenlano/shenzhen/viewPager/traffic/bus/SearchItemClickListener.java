/*
 * Opens the detail screen for a tapped result. The row's JSONObject is serialized under the
 * "jsonStr" extra, and TrafficAirportBusDetailActivity parses it back into its route object in
 * onCreate.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final TrafficAirportBusSearchActivity activity;

	SearchItemClickListener(TrafficAirportBusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JSONObject route = (JSONObject) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.setClass(activity.context, TrafficAirportBusDetailActivity.class);
		intent.putExtra("jsonStr", route.toString());
		activity.context.startActivity(intent);
	}
}
