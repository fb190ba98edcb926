/*
 * Turns a tap on a flight's icon into a handler message with what 0 for the adapter's handler. The
 * flight JSON is tagged with ationType 1 when its flightID is already in MyApplication.history,
 * and 0 otherwise. The JSON then rides along as msg.obj.
 */
package com.zenlano.shenzhen.search;

import android.os.Message;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

final class FlightAttentClickListener implements View.OnClickListener {
	
	private final JSONObject flightJson;
	final FlightSearchAdapter adapter;
	
	FlightAttentClickListener(FlightSearchAdapter adapter, JSONObject flightJson) {
		this.adapter = adapter;
		this.flightJson = flightJson;
	}
	
	@Override
	public void onClick(View v) {
		
		if (MyApplication.history.contains(flightJson.optString("flightID", ""))) {
			Message msg = adapter.handler.obtainMessage();
			msg.what = 0;
			
			try {
				// The flag is written into the same JSONObject the adapter took from its list, so
				// the row's data keeps the flag after the tap.
				flightJson.put("ationType", 1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			msg.obj = flightJson;
			adapter.handler.sendMessage(msg);
		} else {
			Message msg = adapter.handler.obtainMessage();
			msg.what = 0;
			
			try {
				flightJson.put("ationType", 0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			msg.obj = flightJson;
			adapter.handler.sendMessage(msg);
		}
		
	}
}
