/*
 * Opens FlightDetailActivity for a tapped result row and passes the row's flightID as the
 * "flightId" extra.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

import org.json.JSONObject;

final class FlightResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchResultListForFlightActivity activity;

    FlightResultItemClickListener(SearchResultListForFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only rows whose isDetail equals "1", ignoring case, open details. A row without the key
        // reads as "" and is ignored, and an absent flightID is sent as an empty string.
        if (((JSONObject) parent.getItemAtPosition(position)).optString("isDetail", "").equalsIgnoreCase("1")) {
            Intent intent = new Intent();
            intent.setClass(this.activity.context, FlightDetailActivity.class);
            intent.putExtra("flightId", ((JSONObject) parent.getItemAtPosition(position)).optString("flightID", ""));
            this.activity.context.startActivity(intent);
        }
    }
}
