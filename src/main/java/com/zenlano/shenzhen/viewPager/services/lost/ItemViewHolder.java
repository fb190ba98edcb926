/*
 * Keeps the four child views of one list row, so getView can reuse them without looking them up
 * again.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	TextView titleView;
	TextView nameView;
	TextView typeView;
	ImageView photoView;
	
	final LostItemAdapter owner;
	ItemViewHolder(LostItemAdapter owner) {
		this.owner = owner;
	}
}
