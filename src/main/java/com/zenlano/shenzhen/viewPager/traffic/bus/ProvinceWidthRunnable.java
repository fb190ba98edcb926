/*
 * Gives the image a minimum width of the container's width less 25 dp, as converted by
 * DensityUtil.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.DensityUtil;

final class ProvinceWidthRunnable implements Runnable {

	final TrafficAirportBusDetailProvinceActivity activity;
	private final ImageView imageView;
	private final ViewGroup container;

	ProvinceWidthRunnable(TrafficAirportBusDetailProvinceActivity activity, ImageView imageView, ViewGroup container) {
		this.activity = activity;
		this.imageView = imageView;
		this.container = container;
	}

	@Override
	public void run() {
		// Must run after layout, since getWidth is 0 before it; if dip2px gives 50, an 800-pixel
		// container yields 750.
		imageView.setMinimumWidth(container.getWidth() - DensityUtil.dip2px(activity.context, 25));
	}
}
