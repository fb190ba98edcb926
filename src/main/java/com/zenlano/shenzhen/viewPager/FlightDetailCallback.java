/*
 * Receives the flight detail reply. It ends the pull-to-refresh, calls setDataLoaded and closes
 * the dialog before looking at the result. On success the reply's body object becomes the
 * activity's flightInfo and the screen is drawn from it. A transport error logs the stack trace
 * and shows a no-network alert.
 */
package com.zenlano.shenzhen.viewPager;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class FlightDetailCallback implements ResponseCallback
{
	final FlightDetailActivity activity;

	FlightDetailCallback(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse response)
	{
		// These three steps run for every reply, errors included, so the refresh header and dialog
		// close whatever happens.
		activity.scrollView.onRefreshComplete();
		FlightDetailActivity.setDataLoaded(activity);
		activity.dismissDialog();

		if (response.error != null)
		{
			response.error.printStackTrace();
			new Alert().show(activity.context.getString(R.string.no_network));
		} else
		{
			if (response.success)
			{
				activity.flightInfo = response.response.optJSONObject("body");
				// A success reply without a body leaves flightInfo null, shows the invalid-flight
				// toast and returns, so ActionHandler is skipped on this path.
				if (activity.flightInfo == null)
				{
					DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.invalid_flight_id));
					return;
				}
				FlightDetailActivity.showFlightDetail(activity);
			}
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}
}
