/*
 * Applies the loader task's outcome to WeatherActivity on the main thread. Every message first
 * ends the scroll view's refresh. The success code then reads each list and object back from
 * activity.dataLoader, rebuilds the three strips and fills the wind, sun, current-weather and
 * update-time views. Two error codes report failure by toast or dialog, and loading is false after
 * each handled code.
 */
package com.zenlano.shenzhen.weather;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DialogUtils;

import org.json.JSONObject;

final class WeatherHandler extends Handler {
	WeatherHandler(WeatherActivity activity) {
		this.activity = activity;
	}
	final WeatherActivity activity;

	@Override
	public final void handleMessage(Message msg) {
		// Placed before the switch so it runs for every message, even codes the switch ignores.
		activity.scrollView.onRefreshComplete();
		
		switch (msg.what) {
		case 102:
			activity.dismissDialog();
			
			//城市列表
			activity.cityWeatherList = activity.dataLoader.getCityWeather();
			// size() is called without a null check, so each getter must return a list. An empty
			// city list hides the section; otherwise old children and adapter items are cleared
			// first so rows don't pile up.
			if (activity.cityWeatherList.size() != 0) {
				activity.cityListLayout.removeAllViews();
				activity.cityAdapter.clear();
				for (JSONObject item : activity.cityWeatherList) {
					activity.cityAdapter.add(item);
				}
				activity.cityListLayout.populateItems(0, activity.cityAdapter);
				activity.cityListContainer.setVisibility(View.VISIBLE);
			} else {
				activity.cityListContainer.setVisibility(View.GONE);
			}
			
			//生活指数
			activity.lifeIndexList = activity.dataLoader.getIndexList();
			// Unlike the city list, an empty index or forecast list leaves the strip's previous
			// rows and visibility untouched.
			if (activity.lifeIndexList.size() != 0) {
				activity.indexListLayout.removeAllViews();
				activity.indexAdapter.clear();
				for (JSONObject item : activity.lifeIndexList) {
					activity.indexAdapter.add(item);
				}
				// The first argument differs per strip: 0 for cities, 2 for indices and 1 for the
				// forecast; WeatherHorizontalScrollLayout interprets it.
				activity.indexListLayout.populateItems(2, activity.indexAdapter);
			}
			
			//未来天气
			activity.forecastList = activity.dataLoader.getFutureWeather();
			if (activity.forecastList.size() != 0) {
				activity.forecastLayout.removeAllViews();
				activity.forecastAdapter.clear();
				for (JSONObject item : activity.forecastList) {
					activity.forecastAdapter.add(item);
				}
				activity.forecastLayout.populateItems(1, activity.forecastAdapter);
			}
			
			//风向风力
			activity.windInfo = activity.dataLoader.getWindInfo();
			// optString with "" shows an empty label when a key is missing.
			activity.windDirectionView = (TextView) activity.findViewById(R.id.weather_air_direction);
			activity.windDirectionView.setText(activity.windInfo.optString("windDirection", ""));
			activity.windPowerView = (TextView) activity.findViewById(R.id.weather_wind_power);
			activity.windPowerView.setText(activity.windInfo.optString("windPower", ""));
			activity.humidityView = (TextView) activity.findViewById(R.id.weather_humidity);
			activity.humidityView.setText(activity.windInfo.optString("humidity", ""));
			
			//日出日落
			activity.astroData = activity.dataLoader.getSunInfo();
			activity.sunriseView = (TextView) activity.findViewById(R.id.weather_sunrise);
			activity.sunriseView.setText(activity.astroData.optString("sunrise", ""));
			activity.sunsetView = (TextView) activity.findViewById(R.id.weather_sunset);
			activity.sunsetView.setText(activity.astroData.optString("sunset", ""));
			
			//今日天气
			activity.currentWeather = activity.dataLoader.getCurrentWeather();
			// Only when cityName equals this literal is the current object also published to the
			// shared MyApplication.currentJson.
			if(activity.cityName.equals("北京")) {
				
				MyApplication.currentJson = activity.currentWeather;
			}
			activity.weatherIconView = (ImageView) activity.findViewById(R.id.weather_icon);
			// The drawable name is built from the icon code: weatherIcon "7" gives
			// "icon_weather_7", and a missing key gives "icon_weather_".
			int currentWeatherResId = AppUtils.getResourceId("icon_weather_" + activity.currentWeather.optString("weatherIcon", ""));
			activity.weatherIconView.setImageResource(currentWeatherResId);
			activity.weatherTextView = (TextView) activity.findViewById(R.id.weather_text);
			activity.weatherTextView.setText(activity.currentWeather.optString("weatherStr", ""));
			activity.temperatureRangeView = (TextView) activity.findViewById(R.id.weather_temperature_range);
			activity.temperatureRangeView.setText(activity.currentWeather.optString("minTEM", "") + " / " + activity.currentWeather.optString("maxTEM", ""));
			activity.currentTempView = (TextView) activity.findViewById(R.id.weather_current_temperature);
			activity.currentTempView.setText(activity.currentWeather.optString("cuttentTEM", ""));
			
			// dataTime is parsed with the hyphenated pattern and rewritten with the pattern that
			// carries year, month and day characters.
			activity.updateTimeView.setText(
					DateUtils.convertDateFormat(activity.currentWeather.optString("dataTime", ""), "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm"));
			activity.loading = false;
			break;
			
		case 103:
			activity.dismissDialog();
			DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.msg_error_weather));
			activity.loading = false;
			break;
			
		case 9999:
			// After a pull refresh no dialog was shown, so the error becomes a toast; otherwise a
			// cancelable dialog shows it.
			if (activity.loading) {
				DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.msg_error));
				activity.loading = false;
			} else {
				activity.showCancelableDialog(activity.getString(R.string.msg_error));
			}
			break;
		default:
			break;
		}
	}
}
