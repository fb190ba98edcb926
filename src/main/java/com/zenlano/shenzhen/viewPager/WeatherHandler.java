/*
 * Runs on the looper of the thread that built it and handles only messages whose what is 102. Such
 * a message copies the task's current weather into the shared MyApplication.currentJson and
 * redraws the owner's header. All other messages are ignored.
 */
package com.zenlano.shenzhen.viewPager;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.MyApplication;

final class WeatherHandler extends Handler
{
	final WeatherHeader owner;

	WeatherHandler(WeatherHeader owner)
	{
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 102:
				// Stored app-wide, so later loadWeather calls draw from it instead of fetching
				// again.
				MyApplication.currentJson = owner.weatherTask.getCurrentWeather();
				owner.updateWeatherView();
				break;
			default:
				break;
		}
	}
}
