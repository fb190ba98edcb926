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
	public final void onScrollEnd()
	{
		// Only while the details are not loaded does reaching the scroll end request them again
		// and show refreshing.
		if (!activity.dataLoaded)
		{
			activity.requestFlightDetail();
			activity.startRefreshing();
		}
	}
}
