/*
 * Handles the server reply to an unfollow request. It mirrors the follow callback: the dialog
 * closes, a transport error gives a no-network alert, and success removes the id from the shared
 * history, hides the check icon and restores the add-follow button image.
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

final class AttentionRemoveCallback implements ResponseCallback
{
	final FlightDetailActivity activity;
	/**
	 * Id passed in by the caller and removed from the history on success.
	 */
	private final String flightId;

	AttentionRemoveCallback(FlightDetailActivity activity, String flightId)
	{
		this.activity = activity;
		this.flightId = flightId;
	}

	@Override
	public final void onResult(ServerResponse response)
	{
		// Closed first so that every outcome ends the loading state.
		LoadingDialog.dismiss();

		if (response.error != null)
		{
			new Alert().show(activity.context.getString(R.string.no_network));
		} else
		{
			if (response.success)
			{
				MyApplication.history.remove(flightId);
				activity.attentCheckIcon.setVisibility(View.GONE);
				activity.attentButton.setImageResource(R.drawable.add_attent_flight_detail);
			}
			// Applied for any reply without a transport error, whether or not it succeeded.
			new ActionHandler(activity.context).handleAction(response.extra);
		}
	}
}
