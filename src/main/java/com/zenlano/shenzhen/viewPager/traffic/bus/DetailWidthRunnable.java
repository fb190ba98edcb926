/*
 * Gives the image a minimum width of the container's width less 21 dp.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.DensityUtil;

final class DetailWidthRunnable implements Runnable {

	final TrafficAirportBusDetailActivity activity;
	private final ImageView imageView;
	private final ViewGroup container;

	DetailWidthRunnable(TrafficAirportBusDetailActivity activity, ImageView imageView, ViewGroup container) {
		this.activity = activity;
		this.imageView = imageView;
		this.container = container;
	}

	@Override
	public void run() {
		// getWidth is 0 until layout, so run this after measuring; if dip2px gives 42, a 720-pixel
		// container yields 678.
		imageView.setMinimumWidth(container.getWidth() - DensityUtil.dip2px(activity.context, 21));
	}
}
