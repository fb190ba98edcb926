/*
 * Same computation as the other detail width runnable: the minimum width is the container's width
 * less 21 dp.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.DensityUtil;

final class DetailWidthRunnableAlt implements Runnable {

	final TrafficAirportBusDetailActivity activity;
	private final ImageView imageView;
	private final ViewGroup container;

	DetailWidthRunnableAlt(TrafficAirportBusDetailActivity activity, ImageView imageView, ViewGroup container) {
		this.activity = activity;
		this.imageView = imageView;
		this.container = container;
	}

	@Override
	public void run() {
		// Needs a laid-out container, since getWidth is 0 before layout; a 600-pixel container
		// with dip2px giving 63 yields 537.
		imageView.setMinimumWidth(container.getWidth() - DensityUtil.dip2px(activity.context, 21));
	}
}
