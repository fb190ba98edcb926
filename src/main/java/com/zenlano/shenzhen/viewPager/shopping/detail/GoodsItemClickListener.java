/*
 * Opens OnlineReservationGoodsOk for the tapped goods item. The item's name, price, display text,
 * display image and goods parameters are copied from its JSON object into intent extras.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

/**
 * 商品条目点击监听器。 点击商品条目后跳转到商品详情页面。
 * 
 * 构造参数：
 * - goods: JSONObject，商品数据对象
 */
final class GoodsItemClickListener implements View.OnClickListener {

	final GoodsListAdapter owner;

	private final JSONObject goods;

	GoodsItemClickListener(GoodsListAdapter owner, JSONObject goods) {
		this.owner = owner;
		this.goods = goods;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.context, OnlineReservationGoodsOk.class);
		intent.putExtra("name", goods.optString("name", ""));
		intent.putExtra("price", goods.optString("price", ""));
		// The display text travels under the extra key "dis" and the image under "imgarry", so the
		// receiving screen must read those keys.
		intent.putExtra("dis", goods.optString("displayStr", ""));
		if (goods.optString("displayImg") != null) {
			intent.putExtra("imgarry", goods.optString("displayImg"));
		}
		if (goods.optString("goodsParam") != null) {
			intent.putExtra("goodsParam", goods.optString("goodsParam"));
		}
		owner.context.startActivity(intent);
	}

}
