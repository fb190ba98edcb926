/*
 * Closes the order list by finishing its activity when the back area is tapped; nothing else is
 * saved or reset.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 订单返回按钮
 *
 */
final class OrderListBackListener implements OnClickListener {
	final PrivateOrderListActivity activity;
	
	OrderListBackListener(PrivateOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
