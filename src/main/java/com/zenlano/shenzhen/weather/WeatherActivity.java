/*
 * Shows a city's weather: current conditions, wind and sun data, and three horizontal strips for
 * other cities, life indices and the forecast. onCreate reads the city code and name from the
 * launching intent, binds views and adapters, and installs click and pull-to-refresh listeners
 * before the first load. Each load runs an AirWeatherTask on a new thread and gives it this
 * activity's WeatherHandler, which reads results back from dataLoader and fills the views.
 */
package com.zenlano.shenzhen.weather;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.AirWeatherTask;
import com.zenlano.shenzhen.customWidget.WeatherHorizontalScrollLayout;
import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollView;

import java.util.ArrayList;

import org.json.JSONObject;

public class WeatherActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		
		// Built on the main thread before the first load, so its messages are handled there.
		handler = new WeatherHandler(WeatherActivity.this);
		
		// The code goes to the loader task; the name labels the titles.
		cityCode = getIntent().getStringExtra("cityCode");
		cityName = getIntent().getStringExtra("cityName");
		
		rootLayout = (LinearLayout) findViewById(R.id.weather_main_layout);

		scrollView = (ElasticScrollView) findViewById(R.id.weather_scrollview);
		// Inflated without a parent and handed to the elastic scroll view as its inner content.
		LinearLayout contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.weather_view, null);
		scrollView.setInnerView(context, contentLayout);
		
		websiteLinkView = (TextView) findViewById(R.id.weather_website_link);
		updateTimeView = (TextView) findViewById(R.id.weather_update_time);
		
		cityListContainer = (LinearLayout) findViewById(R.id.weather_city_list_container);
		cityTitleView = (TextView) findViewById(R.id.weather_city_list_title);
		cityListLayout = (WeatherHorizontalScrollLayout) findViewById(R.id.weather_city_list_layout);
		// Each adapter starts on an empty list, which WeatherHandler clears and refills after a
		// successful load.
		cityAdapter = new WeatherCityAdapter(WeatherActivity.this, new ArrayList<JSONObject>());
		
		indexListLayout = (WeatherHorizontalScrollLayout) findViewById(R.id.weather_index_list_layout);
		indexAdapter = new WeatherIndexAdapter(WeatherActivity.this, new ArrayList<JSONObject>());
		
		forecastLayout = (WeatherHorizontalScrollLayout) findViewById(R.id.weather_forecast_layout);
		forecastAdapter = new WeatherForecastAdapter(WeatherActivity.this, new ArrayList<JSONObject>());
		
		subtitleView = (TextView) findViewById(R.id.weather_subtitle);
		// Set once from the city name plus a string resource; refreshes leave these titles as they
		// are.
		cityTitleView.setText(cityName + getString(R.string.weather_today_forecast));
		subtitleView.setText(cityName + getString(R.string.weather_today_info));
		
		final WeatherClickListener listener = new WeatherClickListener(WeatherActivity.this);
		rootLayout.setOnClickListener(listener);
		websiteLinkView.setOnClickListener(listener);
		// A pull on the scroll view goes to WeatherScrollListener, which sets loading and calls
		// loadWeather.
		scrollView.setScrollListener(new WeatherScrollListener(WeatherActivity.this));

		loadWeather();
	}
	
	
	/******************************** Handler ********************************/
	private Handler handler;
	
	/**
	 * Each call makes a new AirWeatherTask on a new thread and replaces dataLoader, which
	 * WeatherHandler reads from. The blocking dialog is skipped while loading is true, which is
	 * the pull-to-refresh case.
	 */
	final void loadWeather() {
		if (!loading) {
			//显示加载框
			showDialog(null, getString(R.string.msg_loading));
		}
		dataLoader = new AirWeatherTask(handler, context, cityCode);
		Thread thread = new Thread(dataLoader);
		thread.start();
	}
	
	Context context = this;
	ElasticScrollView scrollView;
	LinearLayout rootLayout;
	LinearLayout cityListContainer;
	WeatherHorizontalScrollLayout cityListLayout;
	WeatherCityAdapter cityAdapter;
	WeatherHorizontalScrollLayout indexListLayout;
	WeatherIndexAdapter indexAdapter;
	WeatherHorizontalScrollLayout forecastLayout;
	WeatherForecastAdapter forecastAdapter;
	private TextView subtitleView;
	private TextView cityTitleView;
	TextView updateTimeView;
	private TextView websiteLinkView;
	
	TextView windDirectionView;
	TextView windPowerView;
	TextView humidityView;
	TextView sunriseView;
	TextView sunsetView;
	
	ImageView weatherIconView;
	TextView weatherTextView;
	TextView temperatureRangeView;
	TextView currentTempView;
	
	JSONObject currentWeather;
	ArrayList<JSONObject> cityWeatherList;
	ArrayList<JSONObject> lifeIndexList;
	ArrayList<JSONObject> forecastList;
	JSONObject windInfo;
	JSONObject astroData;
	private String cityCode;
	String cityName;
	
	AirWeatherTask dataLoader;
	/**
	 * Set by WeatherScrollListener and cleared by WeatherHandler's success and error branches.
	 */
	boolean loading;
}
