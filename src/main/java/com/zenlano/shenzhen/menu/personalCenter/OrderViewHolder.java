package com.zenlano.shenzhen.menu.personalCenter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds an order row's views so that reused rows skip findViewById.
 */
final class OrderViewHolder {
	
	final OrderListAdapter adapter;
	
	OrderViewHolder(OrderListAdapter adapter) {
		
		this.adapter = adapter;
	}
	
	ImageView iconView, takeStatusIcon;
	TextView nameView, typeView, numberView, statusView, dateView, idView;
	TextView storeNameView, storeFloorView, takeTimeView, takeTextView;
	LinearLayout storeLayout;
}
