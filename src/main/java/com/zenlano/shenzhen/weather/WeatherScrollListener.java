/*
 * Starts a weather reload on pull-to-refresh only when none is running. It sets loading first, so
 * loadWeather skips its dialog and further pulls are ignored.
 */
package com.zenlano.shenzhen.weather;

import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollListener;

final class WeatherScrollListener implements ElasticScrollListener {
	WeatherScrollListener(WeatherActivity activity) {
		this.activity = activity;
	}
	final WeatherActivity activity;
	
	@Override
	public final void onRefresh() {
		if (!activity.loading) {
			activity.loading = true;
			activity.loadWeather();
		}
	}
}
