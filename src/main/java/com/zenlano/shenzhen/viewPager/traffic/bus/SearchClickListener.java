/*
 * Handles the two buttons of the search screen. Back finishes the activity. Search first checks
 * the inputs through getKeyword, which returns "0" only when both fields are filled. Any other
 * result is shown as dialog text and no search starts. Otherwise the search thread starts and the
 * keyboard is hidden.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class SearchClickListener implements View.OnClickListener {
	final TrafficAirportBusSearchActivity activity;

	SearchClickListener(TrafficAirportBusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back_layout: // 返回按钮
			activity.finish();
			break;
		case R.id.traffic_airport_bus_search_button: // 查询按钮
			String msg = activity.getKeyword();
			if (!"0".equals(msg)) { // 输入关键字或乘车地点时
				DialogUtils.showMessageDialog(activity.context, msg);
				break;
			}
			activity.search();

			// 强制隐藏软件盘
			InputMethodManager imm = (InputMethodManager) activity.stationInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden only if the input method manager reports itself active.
			if (imm.isActive()){
				imm.hideSoftInputFromWindow(
						activity.stationInput.getApplicationWindowToken(), 0);
			}
			break;
		default:
			break;
		}
	}
}
