/*
 * Shows the detail of one province route, set up the same way as the airport detail screen.
 * onCreate parses the "jsonStr" extra and titles the page with the route name. It then shows a
 * wait dialog and starts a BusDetailTask thread with the route "ID" and a ProvinceLoadHandler.
 * showDetail must run after detailJson is set. Its outbound and return axes list the
 * comma-separated "up_time" and "down_time" entries, and it also fills the fare, total time,
 * boarding place and prompt. Up to two phone lines are shown, labelled with the outbound start and
 * arrival names.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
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
public class TrafficAirportBusDetailProvinceActivity extends BaseActivity {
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
	TextView allTimeView; // 总计时间
	TextView rideLocationView; // 乘坐地点
	TextView promptView; // 温馨提示
	// 联系电话
	TextView upTimeLabel, upStationView;
	TextView downTimeLabel, downStationView;

	/**
	 * 加载路线点<br>
	 */
	final void addStopViews(ViewGroup parentView, String[] array, int type) {
		// Each entry becomes a TextView built in code: 15dp black centered text on a circle
		// background with a 10dp left margin. The views are appended in array order.
		for (int i = 0; i < array.length; ++i) {
			TextView icon = new TextView(context);
			icon.setText(array[i]);
			icon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
			icon.setTextColor(Color.BLACK);
			icon.setGravity(Gravity.CENTER);
			icon.setBackgroundResource(R.drawable.traffic_python_route_circle);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = DensityUtil.dip2px(context, 10.0F);
			icon.setLayoutParams(params);
			parentView.addView(icon);
		}

		// Type 0 pairs the entries with the outbound arrow; other types use the return arrow. The
		// runnable is posted so it runs after this method returns, once the new views can be laid
		// out.
		if (type == 0) {
			ImageView icon_arrow = (ImageView) this
					.findViewById(R.id.icon_arrow);
			icon_arrow.post(new ProvinceWidthRunnable(this, icon_arrow,
					parentView));
		} else {
			ImageView icon_arrow = (ImageView) this
					.findViewById(R.id.icon_arrow_back);
			icon_arrow.post(new ProvinceWidthRunnableAlt(this, icon_arrow,
					parentView));
		}
	}

	/**
	 * 显示详情数据<br>
	 */
	void showDetail() {
		upStartView = (TextView) findViewById(R.id.tv_up_startPlace);
		upStartView.setText(detailJson.optString("up_start", ""));
		upArrivalView = (TextView) findViewById(R.id.tv_up_arrivePlace);
		upArrivalView.setText(detailJson.optString("up_arrive", ""));
		upHoursView = (TextView) findViewById(R.id.tv_up_time);
		upHoursView.setText(detailJson.optString("up_hours", ""));
		String upTimes = detailJson.optString("up_time", "");
		// The value is split on commas, and trailing empty entries are dropped, so "a,b," gives
		// two entries. An empty value hides the outbound time block.
		if (upTimes.length() != 0) {
			String[] array = upTimes.split(",");
			addStopViews((LinearLayout) findViewById(R.id.ll_up_timeAxisLayout), array, 0);
		} else {
			((LinearLayout) findViewById(R.id.ll_up_time)).setVisibility(View.GONE);
		}

		downStartView = (TextView) findViewById(R.id.tv_down_startPlace);
		downStartView.setText(detailJson.optString("down_start", ""));
		downArrivalView = (TextView) findViewById(R.id.tv_down_arrivePlace);
		downArrivalView.setText(detailJson.optString("down_arrive", ""));
		downHoursView = (TextView) findViewById(R.id.tv_down_time);
		downHoursView.setText(detailJson.optString("down_hours", ""));
		String downTimes = detailJson.optString("down_time", "");
		// The return times use type 1 and hide their block when the value is empty.
		if (downTimes.length() != 0) {
			String[] array = downTimes.split(",");
			addStopViews((LinearLayout) findViewById(R.id.ll_down_timeAxisLayout), array, 1);
		} else {
			((LinearLayout) findViewById(R.id.ll_down_time)).setVisibility(View.GONE);
		}

		priceView = (TextView) findViewById(R.id.tv_price);
		priceView.setText(detailJson.optString("price", ""));
		allTimeView = (TextView) findViewById(R.id.tv_all_time);
		allTimeView.setText(detailJson.optString("allTime", ""));
		rideLocationView = (TextView) findViewById(R.id.tv_rideLocation);
		// The boarding place text size is set to 12dp in code.
		rideLocationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
		rideLocationView.setText(detailJson.optString("rideLocation", ""));
		promptView = (TextView) findViewById(R.id.tv_prompt);
		promptView.setText(detailJson.optString("prompt", ""));

		String phones = detailJson.optString("phone", "");
		if (phones.length() > 0) {
			// The value is split on newlines, and trailing empty entries are dropped, so "A\n"
			// counts as one number. One number fills only the start row. Two or more fill the
			// start and arrival rows with the first two lines, and any further lines are not
			// shown.
			String[] numbers = phones.split("\n");
			((LinearLayout) findViewById(R.id.ll_phone)).setVisibility(View.VISIBLE);
			if (numbers.length == 1) {
				((LinearLayout) findViewById(R.id.ll_start_phone)).setVisibility(View.VISIBLE);
				upTimeLabel = (TextView) findViewById(R.id.tv_up_start_name);
				// The label is the outbound start name followed by a colon. An absent name leaves
				// just ":".
				upTimeLabel.setText(new StringBuilder(String.valueOf(detailJson
						.optString("up_start", ""))).append(":").toString());
				upStationView = (TextView) findViewById(R.id.tv_up_start_phone);
				String number = numbers[0];
				upStationView.setText(number);
				// Each number view gets its own click listener instance holding that number. The
				// single-number case and the two-row case use different listener classes.
				upStationView.setOnClickListener(new ProvincePhoneClickListener(this, number));
			} else {
				((LinearLayout) findViewById(R.id.ll_start_phone)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.ll_arrive_phone)).setVisibility(View.VISIBLE);
				upTimeLabel = (TextView) findViewById(R.id.tv_up_start_name);
				upTimeLabel.setText(new StringBuilder(String.valueOf(detailJson
						.optString("up_start", ""))).append(":").toString());
				upStationView = (TextView) findViewById(R.id.tv_up_start_phone);
				String number = numbers[0];
				upStationView.setText(number);
				upStationView.setOnClickListener(new ProvincePhoneClickListenerAlt(this, number));
				downTimeLabel = (TextView) findViewById(R.id.tv_up_arrive_name);
				// The second row is labelled with the outbound arrival name, not a return-trip
				// field.
				downTimeLabel.setText(new StringBuilder(String.valueOf(detailJson
						.optString("up_arrive", ""))).append(":").toString());
				downStationView = (TextView) findViewById(R.id.tv_up_arrive_phone);
				String secondNumber = numbers[1];
				downStationView.setText(secondNumber);
				downStationView.setOnClickListener(new ProvincePhoneClickListenerB(this, secondNumber));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.traffic_airport_bus_detail_province);

		// The handler is created before the load thread starts, so the task holds it from the
		// start.
		handler = new ProvinceLoadHandler(this);

		Intent intent = getIntent();
		jsonString = intent.getStringExtra("jsonStr");

		try {
			// The extra is expected to hold a route's JSON text, which supplies "name" and "ID"
			// below.
			routeJson = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		rootLayout = (RelativeLayout) this.findViewById(R.id.back_layout);

		titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText(routeJson.optString("name"));

		// The dialog is shown before the thread starts, so it covers the whole load.
		this.showDialog(null, getString(R.string.in_search_toast));

		// 进入界面,立刻加载详情
		detailLoader = new BusDetailTask(handler, context, routeJson.optString(
				"ID", ""));
		new Thread(detailLoader).start(); // 启动线程，详情查询

		rootLayout.setOnClickListener(new ProvinceBackClickListener(this));
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 访问数据
		MyApplication.socketManager.send("03 "
				+ "310"
				+ " " + DateUtils.nowWithOffset() +
				" " + MyApplication.maxRetry);
		// The message just sent carries maxRetry's previous value. This screen then stores 310, so
		// the next sender's message ends in 310.
		MyApplication.maxRetry=310;
	}
}
