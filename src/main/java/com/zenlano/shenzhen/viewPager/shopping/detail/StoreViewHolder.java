/*
 * Holds the name, price and image views of one store row in StoreListAdapter's list.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 商店列表条目ViewHolder。 持有商店名称、价格和图片的视图引用。
 */
final class StoreViewHolder {

	final StoreListAdapter owner;

	TextView nameView;

	TextView priceView;

	ImageView imageView;

	StoreViewHolder(StoreListAdapter owner) {
		this.owner = owner;
	}

}
