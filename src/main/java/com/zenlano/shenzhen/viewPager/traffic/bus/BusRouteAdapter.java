/*
 * Binds each route JSONObject in the list to a recycled row that shows the route name, the
 * "up_start" value and the "up_arrive" value. The list given to the constructor is also handed to
 * ArrayAdapter, which keeps that same list. So add and clear on the adapter change what getView
 * reads by index.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import java.util.List;

import org.json.JSONObject;

/**
 * 机场大巴列表项<br>
 */
public final class BusRouteAdapter extends ArrayAdapter<JSONObject> {
	private Context context;
	private List<JSONObject> routes;
	private Handler handler;

	public BusRouteAdapter(Context context, Handler handler,
			List<JSONObject> routes) {
		super(context, 0, routes);
		this.routes = routes;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		// 缓存机制提高效率
		BusViewHolder holder;

		// A row is inflated and its three TextViews are looked up only when no recycled view is
		// offered. The holder stored in the view's tag lets reused rows skip those lookups.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(
					R.layout.traffic_airport_bus_search_item, null);

			holder = new BusViewHolder(this);
			holder.nameView = (TextView) view
					.findViewById(R.id.traffic_airport_bus_search_item_name);
			holder.startView = (TextView) view
					.findViewById(R.id.traffic_airport_bus_search_item_start);
			holder.arriveView = (TextView) view
					.findViewById(R.id.traffic_airport_bus_search_item_arrival);
			view.setTag(holder);
		} else {
			holder = (BusViewHolder) view.getTag();
		}
		final JSONObject object = routes.get(index);
		// Missing keys fall back to an empty string, so a row never shows "null". Any name that
		// contains the night-bus label is shown as that label alone.
		String name = object.optString("name", "");
		if (name.contains("西单夜班车")) {
			name = "西单夜班车";
		}
		holder.nameView.setText(name);
		holder.startView.setText(object.optString("up_start", ""));
		holder.arriveView.setText(object.optString("up_arrive", ""));
		return view;
	}
}
