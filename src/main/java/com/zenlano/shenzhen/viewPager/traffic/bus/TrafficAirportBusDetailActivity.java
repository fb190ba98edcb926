/*
 * Shows the detail of one airport bus route. onCreate parses the route passed as the "jsonStr"
 * extra and shows its name as the title. It then shows a wait dialog and starts a BusDetailTask
 * thread with the route's "ID" and a DetailLoadHandler bound to this activity. showDetail reads
 * detailJson, so that field must hold the loaded detail before it is called. It fills the outbound
 * and return sections, the fare and seat lines, and one touchable row per phone number.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.BusDetailTask;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机场大巴详情界面<br>
 */
public class TrafficAirportBusDetailActivity extends BaseActivity {
	Context context = this;
	// 车辆详情加载任务
	private BusDetailTask detailLoader;
	private Handler handler; // 数据处理
	// 搜索结果
	private String jsonString;
	private JSONObject routeJson;
	// 详情数据
	JSONObject detailJson;
	private RelativeLayout rootLayout; // 返回按钮
	private TextView titleView; // 名称
	// 单程
	TextView upStartView; // 起点
	TextView upArrivalView; // 终点
	TextView upHoursView;
	// 返程
	TextView downStartView; // 起点
	TextView downArrivalView; // 终点
	TextView downHoursView;
	// 底部
	TextView priceView; // 票价
	TextView seatView;
	TextView buyLocationView; // 购票地点
	TextView promptView; // 温馨提示

	/**
	 * 加载路线点<br>
	 */
	final void addStopViews(ViewGroup parentView, String[] array, int type) {
		// Each stop string gets its own inflated station row, appended to parentView in array
		// order. An empty array adds no rows but still posts the runnable below.
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < array.length; ++i) {
			LinearLayout view = (LinearLayout) mInflater.inflate(
					R.layout.traffic_airport_bus_detail_station_view, null);
			TextView icon = (TextView) view.findViewById(R.id.content);
			icon.setText(array[i]);

			parentView.addView(view);
		}

		// Type 0 pairs the rows with the outbound arrow; any other type uses the return arrow. The
		// runnable is posted rather than run now, so it executes after this method returns, once
		// the rows just added can be laid out. It receives the arrow and the parent.
		if (type == 0) {
			ImageView icon_arrow = (ImageView) this
					.findViewById(R.id.icon_arrow);
			icon_arrow.post(new DetailWidthRunnable(this, icon_arrow,
					parentView));
		} else {
			ImageView icon_arrow = (ImageView) this
					.findViewById(R.id.icon_arrow_back);
			icon_arrow.post(new DetailWidthRunnableAlt(this, icon_arrow,
					parentView));
		}
	}

	/**
	 * 显示详情数据<br>
	 */
	void showDetail() {
		// detailJson must be set before this runs. Absent keys show as empty text.
		upStartView = (TextView) findViewById(R.id.tv_up_startPlace);
		upStartView.setText(detailJson.optString("up_start", ""));
		upArrivalView = (TextView) findViewById(R.id.tv_up_arrivePlace);
		upArrivalView.setText(detailJson.optString("up_arrive", ""));
		upHoursView = (TextView) findViewById(R.id.tv_up_time);
		upHoursView.setText(detailJson.optString("up_hours", ""));
		String upStations = detailJson.optString("up_station", "");
		if (upStations.length() != 0) {
			// Parentheses in station names are replaced by the two escaped characters, and the
			// list is then split on commas. Java's split drops trailing empty entries, so "A,B,"
			// yields the two stops A and B. An empty string hides the whole outbound route block
			// instead.
			String[] array = upStations.replace("(", "\ufe39")
					.replace(")", "\ufe3a").split(",");
			addStopViews((LinearLayout) findViewById(R.id.ll_up_routeAxisLayout), array, 0);
		} else {
			((LinearLayout) findViewById(R.id.ll_up_route)).setVisibility(View.GONE);
		}

		downStartView = (TextView) findViewById(R.id.tv_down_startPlace);
		downStartView.setText(detailJson.optString("down_start", ""));
		downArrivalView = (TextView) findViewById(R.id.tv_down_arrivePlace);
		downArrivalView.setText(detailJson.optString("down_arrive", ""));
		downHoursView = (TextView) findViewById(R.id.tv_down_time);
		downHoursView.setText(detailJson.optString("down_hours", ""));
		// The return trip follows the same rule with type 1, so its stops pair with the return
		// arrow.
		String downStations = detailJson.optString("down_station", "");
		if (downStations.length() != 0) {
			String[] array = downStations.replace("(", "\ufe39")
					.replace(")", "\ufe3a").split(",");
			addStopViews((LinearLayout) findViewById(R.id.ll_down_routeAxisLayout), array, 1);
		} else {
			((LinearLayout) findViewById(R.id.ll_down_route)).setVisibility(View.GONE);
		}

		priceView = (TextView) findViewById(R.id.tv_price);
		priceView.setText(detailJson.optString("price", ""));
		seatView = (TextView) findViewById(R.id.tv_time);
		// The "space" value goes into the view with id tv_time.
		seatView.setText(detailJson.optString("space", ""));
		buyLocationView = (TextView) findViewById(R.id.tv_buyLocation);
		buyLocationView.setText(detailJson.optString("buyLocation", ""));
		promptView = (TextView) findViewById(R.id.tv_prompt);
		promptView.setText(detailJson.optString("prompt", ""));

		// Phone numbers are separated by newlines. For example, "A\nB" makes two rows. Each row is
		// an 8dp dot beside the number in 15dp black text, with a 5dp top margin.
		String phones = detailJson.optString("phone", "");
		if (phones.length() > 0) {
			String[] numbers = phones.split("\n");
			((LinearLayout) findViewById(R.id.ll_phone)).setVisibility(View.VISIBLE);
			LinearLayout phoneLayout = (LinearLayout) findViewById(R.id.ll_fill_phone);
			for (int i = 0; i < numbers.length; ++i) {
				LinearLayout row = new LinearLayout(context);
				LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				rowParams.topMargin = DensityUtil.dip2px(context, 5.0F);
				row.setLayoutParams(rowParams);
				row.setGravity(Gravity.CENTER_VERTICAL);

				ImageView dot = new ImageView(context);
				dot.setLayoutParams(new ViewGroup.LayoutParams(
						DensityUtil.dip2px(context, 8.0F),
						DensityUtil.dip2px(context, 8.0F)));
				dot.setBackgroundResource(R.drawable.img_message_point);

				TextView phoneView = new TextView(context);
				phoneView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				String number = numbers[i];
				phoneView.setText(number);
				phoneView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
				phoneView.setTextColor(Color.BLACK);
				LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				textParams.leftMargin = DensityUtil.dip2px(context, 5.0F);
				// These parameters replace the plain ones set a few lines above, giving the number
				// a 5dp gap after the dot and the full remaining width.
				phoneView.setLayoutParams(textParams);

				row.addView(dot);
				row.addView(phoneView);
				// Each row's touch listener holds that row's own dot and number.
				row.setOnTouchListener(new DetailPhoneTouchListener(this, dot, number));
				phoneLayout.addView(row);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.traffic_airport_bus_detail);

		// The handler is created before the load thread starts, so the task holds it from the
		// start.
		handler = new DetailLoadHandler(this);

		Intent intent = getIntent();
		jsonString = intent.getStringExtra("jsonStr");
		try {
			// The extra is written by SearchItemClickListener as the selected result's JSON text.
			routeJson = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		rootLayout = (RelativeLayout) this.findViewById(R.id.back_layout);

		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText(routeJson.optString("name"));

		// The wait dialog is shown before the thread starts, so it covers the whole load.
		this.showDialog(null, getString(R.string.in_search_toast));

		// 进入界面,立刻加载详情
		detailLoader = new BusDetailTask(handler, context,
				routeJson.optString("ID", ""));

		// The detail request runs off the UI thread, and its results come back through the
		// handler.
		new Thread(detailLoader).start(); // 启动线程，详情查询

		rootLayout.setOnClickListener(new DetailBackClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 访问数据
		MyApplication.socketManager.send("03 "
				+ "311"
				+ " " + DateUtils.nowWithOffset() +
				" " + MyApplication.maxRetry);
		// The message just sent carries the value maxRetry held before this line. For example, if
		// it held 310, the message ends in 310. This screen then leaves 311 there for the next
		// sender.
		MyApplication.maxRetry=311;
	}
}
