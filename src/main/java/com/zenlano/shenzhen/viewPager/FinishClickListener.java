/*
 * Closes the flight detail activity when the attached view is tapped.
 */
package com.zenlano.shenzhen.viewPager;

import android.view.View;

final class FinishClickListener implements View.OnClickListener
{
	final FlightDetailActivity activity;

	FinishClickListener(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
