/*
 * Dispatches taps on the search page by view id. The header toggles the sliding menu, the search
 * button opens results for the typed key, and the other buttons open their search screens. Taps on
 * any other view do nothing.
 */
package com.zenlano.shenzhen.viewPager.search;

import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.search.CaptureActivity;
import com.zenlano.shenzhen.search.SearchFlightActivity;
import com.zenlano.shenzhen.search.SearchServiceActivity;
import com.zenlano.shenzhen.search.SearchShoppingAndFoodActivity;
import com.zenlano.shenzhen.search.SearchSortActivity;
import com.zenlano.shenzhen.search.SearchSoundActivity;
import com.zenlano.shenzhen.search.SearchTrafficActivity;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DialogUtils;

final class SearchClickListener implements View.OnClickListener {
	final SearchItem item;

	SearchClickListener(SearchItem item) {
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// Each branch that opens a screen builds its own explicit Intent; header taps and an empty
		// search leave it null.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.top_header:
			// The keyboard is hidden before the menu moves.
			AppUtils.hideKeyboard(this.item.toggleButton);
			if (HomeActivity.slidingLayout.isOpen()) {
				HomeActivity.slidingLayout.close();
			} else {
				HomeActivity.slidingLayout.open();
			}
			break;
		case R.id.btn_1:
			String searchKey = this.item.searchInput.getText().toString();
			// A blank key shows a toast instead of opening results; otherwise the key is passed
			// unchanged, spaces included.
			if ((searchKey == null) || (searchKey.length() == 0)) {
				DialogUtils.showToastAndCooldown(this.item.context,
						this.item.context.getString(R.string.error_empty_search_key));
			} else {
				intent = new Intent();
				intent.setClass(this.item.context, SearchSortActivity.class);
				intent.putExtra("searchKey", searchKey);
				this.item.context.startActivity(intent);
			}
			break;
		case R.id.btn_flight:
			intent = new Intent();
			intent.setClass(this.item.context, SearchFlightActivity.class);
			this.item.context.startActivity(intent);
			break;
		// Shopping and food share one activity and differ only by the type extra, 0 for shopping
		// and 1 for food.
		case R.id.btn_shopping:
			intent = new Intent();
			intent.setClass(this.item.context,
					SearchShoppingAndFoodActivity.class);
			intent.putExtra("type", 0);
			this.item.context.startActivity(intent);
			break;
		case R.id.btn_food:
			intent = new Intent();
			intent.setClass(this.item.context,
					SearchShoppingAndFoodActivity.class);
			intent.putExtra("type", 1);
			this.item.context.startActivity(intent);
			break;
		case R.id.btn_service:
			intent = new Intent();
			intent.setClass(this.item.context, SearchServiceActivity.class);
			this.item.context.startActivity(intent);
			break;
		case R.id.btn_traffic:
			intent = new Intent();
			intent.setClass(this.item.context, SearchTrafficActivity.class);
			// Reported before the screen opens, with the previous maxRetry. For example, right
			// after SearchItem.initViews sets it to 201, this sends "03 209 <time> 201", and then
			// 209 is stored.
			MyApplication.socketManager.send("03 209 " + DateUtils.nowWithOffset()
					+ " " + MyApplication.maxRetry);
			MyApplication.maxRetry = 209;
			this.item.context.startActivity(intent);
			break;
		case R.id.btn_scan:
			intent = new Intent();
			intent.setClass(item.context, CaptureActivity.class);
			this.item.context.startActivity(intent);
			break;
		case R.id.btn_voice:
			intent = new Intent();
			intent.setClass(item.context, SearchSoundActivity.class);
			this.item.context.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
