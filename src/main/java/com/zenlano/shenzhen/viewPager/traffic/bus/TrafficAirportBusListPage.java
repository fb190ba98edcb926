/*
 * One tab page of airport buses: it inflates its ListView, and its first loadData wires the
 * adapter and listeners, shows progress and runs a SameFlightBusTask on a new thread.
 * BusLoadHandler fills the adapter from the task's results; the stored type later picks the detail
 * screen.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.SameFlightBusTask;
import com.zenlano.shenzhen.viewPager.ListPageItem;

public final class TrafficAirportBusListPage extends ListPageItem {

	private boolean firstLoad = true;
	Context context;
	private Handler handler;
	BusRouteAdapter adapter;
	SameFlightBusTask task;
	int type;
	private BusPageClickListener clickListener;

	public TrafficAirportBusListPage(Context context) {
		this.context = context;
	}

	@Override
	public ListView createListView() {
		// Sets the inherited rootView, which loadData needs, so this must run first.
		rootView = (ListView) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.traffic_airport_group_bus_page, null);
		return rootView;
	}

	@Override
	public void loadData(int type) {
		System.out.println("this.type = " + this.type + "  type = " + type);
		// firstLoad flips once, so later calls, such as each tab animation end, reload nothing and
		// keep the first type.
		if (firstLoad) {
			firstLoad = !firstLoad;
			handler = new BusLoadHandler(this);
			this.type = type;
			adapter = new BusRouteAdapter(context, handler
					, new ArrayList<JSONObject>());
			rootView.setAdapter(adapter);
			rootView.setOnItemClickListener(new BusItemClickListener(this));
			rootView.setOnScrollListener(new BusScrollListener(this));
			clickListener = new BusPageClickListener(this);
			showProgress(context, context.getString(R.string.toast_loading));
			task = new SameFlightBusTask(handler, context, type);
			new Thread(task).start();
		}
	}
}
