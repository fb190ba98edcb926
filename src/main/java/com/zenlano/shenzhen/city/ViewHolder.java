/*
 * Caches the name text and two image views of one inflated row for CityAdapter.getView.
 */
package com.zenlano.shenzhen.city;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	
	final CityAdapter adapter;
	
	TextView nameText;
	ImageView iconView;
	ImageView markView;
	
	ViewHolder(CityAdapter cityAdapter) {
		adapter = cityAdapter;
	}
	
	
}
