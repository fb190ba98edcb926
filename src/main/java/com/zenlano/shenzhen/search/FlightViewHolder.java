/*
 * Caches one flight row's child views so FlightSearchAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.zenlano.shenzhen.search;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class FlightViewHolder {
	
	TextView numberView;
	TextView statusView;
	ImageView attentIcon;
	LinearLayout lineLayout;
	final FlightSearchAdapter adapter;
	
	FlightViewHolder(FlightSearchAdapter adapter) {
		this.adapter = adapter;
	}
}
