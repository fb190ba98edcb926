/*
 * Turns result codes from the bus list loader into list rows, toasts or a message on the page.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class BusLoadHandler extends Handler {

	private final TrafficAirportBusListPage page;

	BusLoadHandler(TrafficAirportBusListPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		// 100 reads the finished list from the page's task; 200 and 9999 need no payload; other
		// codes are ignored.
		switch (msg.what) {
		case 100:
			page.dismissProgress();
			ArrayList<JSONObject> list = page.task.getBusList();
			// An empty list only toasts; otherwise rows are appended without clearing, so each 100
			// adds to what is already shown.
			if(list.size()==0) {
				DialogUtils.showToastAndCooldown(page.context, page.context.getString(R.string.toast_no_bus));
				return;
			}
			for (JSONObject json : list) {
				page.adapter.add(json);
			}
			page.adapter.notifyDataSetChanged();
			break;
		case 200:
			page.dismissProgress();
			DialogUtils.showToastAndCooldown(page.context, page.context.getString(R.string.toast_net_error));
			break;
		case 9999://显示信息
			page.showMessage(page.context.getString(R.string.upgrading));
			break;
		}

	}
}
