/*
 * Handles clicks on the store detail screen. The back area closes the activity, and two other ids
 * both open OnlineReservationGoodsSelectActivity for the current store.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.R;

/**
 * 商品详情Activity的点击事件监听器。 处理返回按钮和在线预约按钮的点击事件。
 */
final class ShoppingStoreDetailClickListener implements View.OnClickListener {

	final ShoppingStoreDetailActivity activity;

	ShoppingStoreDetailClickListener(ShoppingStoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		// The back area of the title bar.
		case R.id.payment_online_reservation_area_layout:
			activity.finish();
			break;
		case R.id.ll_child_online_reservation:
			Intent intent = new Intent();
			intent.setClass(activity.context, OnlineReservationGoodsSelectActivity.class);
			// Both opening branches send the store id under the same extra key, "storeID", to the
			// same target.
			intent.putExtra("storeID", activity.storeId);
			activity.startActivity(intent);
			break;
		case R.id.rl_goods_recommend_title:
			Intent intent1 = new Intent();
			intent1.setClass(activity.context, OnlineReservationGoodsSelectActivity.class);
			intent1.putExtra("storeID", activity.storeId);
			activity.startActivity(intent1);
			break;
		}
	}

}
