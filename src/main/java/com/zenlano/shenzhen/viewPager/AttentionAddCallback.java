/*
 * Handles the server reply to a follow request for one flight. It closes the loading dialog, shows
 * a no-network alert on a transport error, and on success records the flight in the shared history
 * and switches the detail screen's check icon and button to the followed look.
 */
package com.zenlano.shenzhen.viewPager;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;

import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;

import org.json.JSONObject;

final class AttentionAddCallback implements ResponseCallback
{
	final FlightDetailActivity activity;
	/**
	 * Reply source whose flightID is added to the history on success.
	 */
	private final JSONObject flight;

	AttentionAddCallback(FlightDetailActivity activity, JSONObject flight)
	{
		this.activity = activity;
		this.flight = flight;
	}

	@Override
	public final void onResult(ServerResponse response)
	{
		// Dismissed before any branch, so the dialog closes whatever the reply holds.
		LoadingDialog.dismiss();

		if (response.error != null)
		{
			new Alert().show(activity.context.getString(R.string.no_network));
		} else
		{
			if (response.success)
			{
				// A flight without flightID adds an empty string to the history.
				MyApplication.history.add(flight.optString("flightID", ""));
				activity.attentCheckIcon.setVisibility(View.VISIBLE);
				activity.attentButton.setImageResource(R.drawable.attented_flight_detail);
			}
			// Runs even when success is false, so actions carried in the reply's extra are still
			// applied.
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}
}
