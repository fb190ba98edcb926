/*
 * Opens the weather screen for the flight's arrival city on tap, passing the arrival city code and
 * name from the activity's flight details.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.weather.WeatherActivity;

final class ArriveWeatherClickListener implements View.OnClickListener
{
	final FlightDetailActivity activity;

	ArriveWeatherClickListener(FlightDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(activity.context, WeatherActivity.class);
		// Missing keys become empty strings, but flightInfo itself is read without a null check
		// and must already be set.
		intent.putExtra("cityCode", activity.flightInfo.optString("arriveCityCode", ""));
		intent.putExtra("cityName", activity.flightInfo.optString("arriveCity", ""));
		activity.context.startActivity(intent);
	}
}
