package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.BusSearchTask;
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
			// 获取车辆关键字
			activity.keyword = activity.keywordInput.getText().toString();
			// "0" marks a field with no error; any other value is the message to show.
			String keywordString = "0";
			String stationString = "0";
			// 判断车辆关键字输入框的内容是否为空
			if (activity.keyword == null || activity.keyword.length() == 0) { // 为空
				// 弹出提示：请输入查询车辆
				keywordString = activity.getString(R.string.input_bus_empty);
			} else {// 不为空
				// 获取乘车地点
				activity.station = activity.stationInput.getText().toString();
				if (activity.station == null || activity.station.length() == 0) { // 为空
					// 弹出提示：请输入乘车地点
					stationString = activity
							.getString(R.string.input_station_empty);
				}
			}

			String msg;
			// At most one message is shown: the keyword prompt wins over the station prompt.
			if ("0".equals(keywordString)) { // 提示
				msg = stationString;
			} else {
				msg = keywordString;
			}

			// A missing field shows a dialog and stops, so no search task starts.
			if (!"0".equals(msg)) { // 输入关键字或乘车地点时
				DialogUtils.showMessageDialog(activity.context, msg);
				break;
			}

			// Shown before the thread starts so the result handler can close it.
			activity.showDialog(null, activity.getString(R.string.in_search_toast));
			activity.searchTask = new BusSearchTask(activity.resultHandler,
					activity.context, activity.keyword, activity.station);
			new Thread(activity.searchTask).start();

			// 强制隐藏软件盘
			InputMethodManager imm = (InputMethodManager) activity.stationInput
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden only when the input method reports itself active.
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
