/*
 * Gives an image view a minimum height equal to the activity's event container height.
 */
package com.zenlano.shenzhen.viewPager;

import android.widget.ImageView;

final class ImageHeightSetter implements Runnable
{
	private final ImageView imageView;
	final FlightDetailActivity activity;

	ImageHeightSetter(FlightDetailActivity activity, ImageView imageView)
	{
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final void run()
	{
		// getHeight is 0 until the container has been laid out, so the result depends on when this
		// runs.
		imageView.setMinimumHeight(activity.eventContainer.getHeight());
	}
}
