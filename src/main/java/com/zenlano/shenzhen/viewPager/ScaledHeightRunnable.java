/*
 * Sets an image view's minimum height to a layout's height less 21 dp converted to pixels.
 */
package com.zenlano.shenzhen.viewPager;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.util.DensityUtil;

final class ScaledHeightRunnable implements Runnable
{
	final FlightDetailActivity activity;
	private final ImageView imageView;
	private final LinearLayout layout;

	ScaledHeightRunnable(FlightDetailActivity activity, ImageView imageView, LinearLayout layout)
	{
		this.activity = activity;
		this.imageView = imageView;
		this.layout = layout;
	}

	@Override
	public final void run()
	{
		// If dip2px returns 42 and the layout is 500 px tall, the minimum is 458. An unlaid layout
		// of height 0 gives a negative value.
		imageView.setMinimumHeight(layout.getHeight() - DensityUtil.dip2px(activity.context, 21.0F));
	}
}
