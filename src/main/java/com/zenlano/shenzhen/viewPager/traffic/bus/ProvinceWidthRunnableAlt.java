/*
 * Same computation as ProvinceWidthRunnable: the container's width minus 25 dp becomes the image's
 * minimum width.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.DensityUtil;

final class ProvinceWidthRunnableAlt implements Runnable {

	final TrafficAirportBusDetailProvinceActivity activity;
	private final ImageView imageView;
	private final ViewGroup container;

	ProvinceWidthRunnableAlt(TrafficAirportBusDetailProvinceActivity activity, ImageView imageView, ViewGroup container) {
		this.activity = activity;
		this.imageView = imageView;
		this.container = container;
	}

	@Override
	public void run() {
		// Before layout getWidth is 0 and the minimum would be negative; with dip2px returning 75,
		// a 1080-pixel container gives 1005.
		imageView.setMinimumWidth(container.getWidth() - DensityUtil.dip2px(activity.context, 25));
	}
}
