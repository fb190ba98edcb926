/*
 * Holds the view references of one goods row. GoodsListAdapter.getView finds them once at
 * inflation and reuses them through the row's tag whenever the row is recycled.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品列表条目ViewHolder。 持有商品名称、价格、图片、布局和按钮的视图引用。
 */
final class GoodsViewHolder {

	final GoodsListAdapter owner;

	LinearLayout clickLayout;

	ImageView imageView;

	TextView nameView;

	TextView priceView;

	Button singleButton;

	Button pairButton;

	LinearLayout reservedLayout;

	LinearLayout quantityLayout;

	GoodsViewHolder(GoodsListAdapter owner) {
		this.owner = owner;
	}

}
