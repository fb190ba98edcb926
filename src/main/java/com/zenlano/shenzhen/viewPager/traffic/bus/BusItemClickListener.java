/*
 * Opens a detail screen for a tapped row of the airport bus list, passing the row's JSON as a
 * string extra named "jsonStr". The page's type, set once in loadData, decides which of two detail
 * activities is started.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

final class BusItemClickListener implements AdapterView.OnItemClickListener {

	private final TrafficAirportBusListPage page;

	BusItemClickListener(TrafficAirportBusListPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Type 1 goes to the province detail activity; every other value, including the default 0,
		// goes to TrafficAirportBusDetailActivity.
		if(page.type == 1){
			JSONObject json = (JSONObject) parent.getItemAtPosition(position);
			Intent intent = new Intent();
			intent.setClass(page.context, TrafficAirportBusDetailProvinceActivity.class);
			intent.putExtra("jsonStr", json.toString());
			page.context.startActivity(intent);
		}else{
			JSONObject json = (JSONObject) parent.getItemAtPosition(position);
			Intent intent = new Intent();
			intent.setClass(page.context, TrafficAirportBusDetailActivity.class);
			intent.putExtra("jsonStr", json.toString());
			page.context.startActivity(intent);
		}
	}
}
