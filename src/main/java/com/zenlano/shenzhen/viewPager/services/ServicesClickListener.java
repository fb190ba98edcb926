/*
 * Handles clicks for the services page header and search button. ServicesPage attaches one
 * instance to both views, and the clicked view's id picks the action. An unknown id does nothing.
 */
package com.zenlano.shenzhen.viewPager.services;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.search.SearchServiceActivity;
import com.zenlano.shenzhen.weather.WeatherActivity;

final class ServicesClickListener implements OnClickListener {

	final ServicesPage fragment;

	ServicesClickListener(ServicesPage servicesPage) {
		fragment = servicesPage;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.viewpager_item_head_layout:
			// Toggles HomeActivity's static sliding layout: it closes the layout if open and opens
			// it otherwise.
			if (HomeActivity.slidingLayout.isOpen()) {
				HomeActivity.slidingLayout.close();
				return;
			}
			HomeActivity.slidingLayout.open();
			return;
		case R.id.viewpager_item_edit:
			Intent intent = new Intent();
			// Starts the search screen from the page's context.
			intent.setClass(fragment.context, SearchServiceActivity.class);
			fragment.context.startActivity(intent);
			return;
		case R.id.viewpager_services_weather_btn_layout:
			intent = new Intent();
			intent.setClass(fragment.context, WeatherActivity.class);
			// Opens WeatherActivity with an empty cityCode and the default-city label as cityName.
			intent.putExtra("cityCode", "");
			intent.putExtra("cityName",
					fragment.context.getString(R.string.default_current_weather));
			fragment.context.startActivity(intent);
			return;
		default:
			return;
		}
	}
}
