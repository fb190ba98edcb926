/*
 * Opens FlightDetailActivity for a tapped flight row, passing its "flightID" as the extra
 * "flightId". Rows with no object, date header rows and flights whose "active" is 0 are ignored; a
 * missing "active" reads as -1 and still opens.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

import org.json.JSONObject;

final class FlightItemClickListener implements AdapterView.OnItemClickListener {
	final AttentionFragment fragment;

	FlightItemClickListener(AttentionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JSONObject flightInfo = (JSONObject) parent
				.getItemAtPosition(position);
		// the list's own header row holds no object
		String flightID = flightInfo == null ? null : flightInfo.optString("flightID");
		// Date header rows built by RefreshFlightCallback hold only "sortTime", so their flightID
		// reads as "" and they are skipped.
		if (flightID != null && !flightID.equals("")) {
			int active = flightInfo.optInt("active", -1);
			if (active != 0) {
				Intent intent = new Intent();
				intent.setClass(fragment.context, FlightDetailActivity.class);
				intent.putExtra("flightId",
						flightInfo.optString("flightID", ""));
				fragment.context.startActivity(intent);
			}
		}
	}
}
