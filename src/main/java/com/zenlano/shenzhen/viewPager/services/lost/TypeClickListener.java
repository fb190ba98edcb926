/*
 * Starts other screens by clicked view id: componentLeft opens flight search, and each of the
 * three shop type buttons opens the same store list screen, always through the page's context.
 * Other ids do nothing.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.search.SearchFlightActivity;
import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreListActivity;

/**
 * 页面各个布局中的按钮监听
 */
final class TypeClickListener implements OnClickListener {

	final LostListPage page;
	
	TypeClickListener(LostListPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Each case builds an explicit Intent with no extras, so the target screen gets no data
		// about the page or item.
		case R.id.componentLeft:
			intent = new Intent(page.context, SearchFlightActivity.class);
			page.context.startActivity(intent); 
			break;
		case R.id.shopTypeOne:
			page.context.startActivity(new Intent(page.context, ShoppingStoreListActivity.class));
			break;
		case R.id.shopTypeTwo:
			page.context.startActivity(new Intent(page.context, ShoppingStoreListActivity.class));
			break;
		case R.id.shopTypeThree:
			page.context.startActivity(new Intent(page.context, ShoppingStoreListActivity.class));
			break;
		default:
		}
	}
}
