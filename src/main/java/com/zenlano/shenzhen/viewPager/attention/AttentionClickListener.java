/*
 * Handles clicks on the followed-flights page by view id. The toggle opens or closes the home
 * screen's shared sliding layout, the search image opens flight search, and the weather area opens
 * WeatherActivity. Any other id falls through without doing anything.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.search.SearchFlightActivity;
import com.zenlano.shenzhen.weather.WeatherActivity;

final class AttentionClickListener implements View.OnClickListener {
	final AttentionFragment fragment;

	AttentionClickListener(AttentionFragment attentionFragment) {
		this.fragment = attentionFragment;
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			case R.id.toggle_layout:
				if (HomeActivity.slidingLayout.isOpen()) {
					HomeActivity.slidingLayout.close();
				} else {
					HomeActivity.slidingLayout.open();
				}
				break;
			case R.id.search_image:
				intent = new Intent(fragment.context, SearchFlightActivity.class);
				fragment.context.startActivity(intent);
				break;
			case R.id.weather_layout:
				intent = new Intent();
				intent.setClass(fragment.context, WeatherActivity.class);
				// The weather screen receives an empty city code, with the localized "shenzhen"
				// string as the city name.
				intent.putExtra("cityCode", "");
				intent.putExtra("cityName", fragment.context.getString(R.string.shenzhen));
				fragment.context.startActivity(intent);
				break;
		}
	}
}
