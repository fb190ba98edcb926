package com.zenlano.shenzhen.viewPager;

import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollListener;

final class ActivityScrollListener implements ElasticScrollListener
{
	final FlightDetailActivity activity;

	ActivityScrollListener(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		// A pull reloads the details once the last request has finished; the scroll view shows
		// its refreshing header until the reply.
		if (activity.dataLoaded)
		{
			FlightDetailActivity.reload(activity);
		}
	}
}
