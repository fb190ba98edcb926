package com.zenlano.shenzhen.weather;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenlano.shenzhen.R;

final class WeatherClickListener implements View.OnClickListener {
	final WeatherActivity activity;
	WeatherClickListener(WeatherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// Tapping the root layout closes the screen.
		case R.id.weather_main_layout:
			activity.finish();
			break;
		case R.id.weather_website_link:
			Intent intent = new Intent();
			// Opens the weather site in whichever app handles ACTION_VIEW for that address.
			intent.setAction("android.intent.action.VIEW");
			Uri target = Uri.parse("http://wap.weather.com.cn/wap");
			intent.setData(target);
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
