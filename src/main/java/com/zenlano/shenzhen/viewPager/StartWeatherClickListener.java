/*
 * Opens the weather screen for the flight's departure city on tap, passing the start city code and
 * name from the flight details.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.weather.WeatherActivity;

final class StartWeatherClickListener implements View.OnClickListener
{
	final FlightDetailActivity activity;

	StartWeatherClickListener(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, WeatherActivity.class);
		// Missing keys become empty strings, but flightInfo must already be set because it is
		// dereferenced directly.
		intent.putExtra("cityCode", activity.flightInfo.optString("startCityCode", ""));
		intent.putExtra("cityName", activity.flightInfo.optString("startCity", ""));
		activity.context.startActivity(intent);
	}
}
