/*
 * Handles a tap on the follow button of the flight detail screen. A flight already in the shared
 * history is unfollowed through removeAttention. Otherwise, when the details' isAttent field
 * allows it, a role-picking screen opens for a result.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.UserRoleActivity;

final class AttentClickListener implements View.OnClickListener
{
	final FlightDetailActivity activity;

	AttentClickListener(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// Taps that arrive before the detail reply has set flightInfo do nothing.
		if (activity.flightInfo == null)
			return;

		if (MyApplication.history.contains(activity.flightId))
			FlightDetailActivity.removeAttention(activity, activity.flightId);
		else if (activity.flightInfo.optString("isAttent", "0").equalsIgnoreCase("1"))
		{
			// Reached only when isAttent equals "1" in any letter case. Any other value, including
			// a missing field that defaults to "0", leaves the tap ignored. The screen is started
			// with request code 0 and slides up.
			Intent intent = new Intent();
			intent.setClass(activity.context, UserRoleActivity.class);
			activity.startActivityForResult(intent, 0);
			activity.overridePendingTransition(R.anim.push_up_in, 0);
		}
	}
}
