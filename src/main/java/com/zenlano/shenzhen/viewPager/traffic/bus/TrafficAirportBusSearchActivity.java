/*
 * Lets the user search bus routes by a keyword and a boarding place, then lists the matches. A
 * search first goes through getKeyword, which validates both inputs and stores them in keyword and
 * station. search() then shows a wait dialog and runs a BusSearchTask thread. The task is kept in
 * searchTask, so SearchResultHandler can read its prompt and results on the UI thread and refill
 * routeAdapter. Tapping a result opens the detail screen.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.BusSearchTask;
import com.zenlano.shenzhen.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 机场大巴搜索界面<br>
 */
public class TrafficAirportBusSearchActivity extends BaseActivity {
	Context context = this;
	private RelativeLayout backLayout; // 返回按钮
	TextView statusView; // 提示信息
	private LinearLayout searchButton; // 搜索按钮
	LinearLayout emptyView; // 空布局
	EditText keywordInput, stationInput; // 关键字

	ListView resultList; // 结果集
	BusRouteAdapter routeAdapter; // 结果集对应的adapter
	Handler resultHandler;
	String keyword, station; // 关键字，地点
	BusSearchTask searchTask; // 车辆关键字查询任务
	private SearchClickListener clickListener;
	// 回车监听
	View.OnKeyListener keyListener = new SearchKeyListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.traffic_airport_bus_search);

		// 软键盘默认隐藏
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The handler must exist before the adapter and any search task are created, since both
		// receive it.
		resultHandler = new SearchResultHandler(this);

		backLayout = (RelativeLayout) this.findViewById(R.id.back_layout);
		statusView = (TextView) this
				.findViewById(R.id.traffic_airport_bus_search_tip);
		searchButton = (LinearLayout) this
				.findViewById(R.id.traffic_airport_bus_search_button);
		emptyView = (LinearLayout) this
				.findViewById(R.id.traffic_airport_bus_search_empty);
		keywordInput = (EditText) this
				.findViewById(R.id.traffic_airport_bus_search_input1);
		stationInput = (EditText) this
				.findViewById(R.id.traffic_airport_bus_search_input2);
		// 令EditText获取焦点
		stationInput.setFocusable(true);
		stationInput.setFocusableInTouchMode(true);
		stationInput.requestFocus();
		KeyboardShowTask keyboardShow = new KeyboardShowTask(this);
		// The window is set to keep the keyboard hidden. So after the station field takes focus, a
		// task posted 100 ms later asks for the keyboard explicitly.
		stationInput.postDelayed(keyboardShow, 100);

		resultList = (ListView) this.findViewById(R.id.listView);
		// The adapter starts with an empty list, and SearchResultHandler adds results to it.
		routeAdapter = new BusRouteAdapter(context, resultHandler,
				new ArrayList<JSONObject>());
		resultList.setAdapter(routeAdapter);
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
		resultList.setOnScrollListener(new SearchScrollListener(this));

		// Only the station field gets the key listener.
		stationInput.setOnKeyListener(keyListener);

		this.clickListener = new SearchClickListener(this);
		backLayout.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);
	}

	/**
	 * Reads both inputs. Returns "0" when both are filled, else the message to show: the keyword
	 * prompt wins over the station prompt.
	 */
	String getKeyword() {
		// 获取车辆关键字
		keyword = keywordInput.getText().toString();
		// 判断车辆关键字输入框的内容是否为空
		if (keyword == null || keyword.length() == 0) { // 为空
			// 弹出提示：请输入查询车辆
			return getString(R.string.input_bus_empty);
		}
		// 获取乘车地点
		station = stationInput.getText().toString();
		// The station is read only after the keyword check passes. An empty keyword therefore
		// leaves station holding its earlier value.
		if (station == null || station.length() == 0) { // 为空
			// 弹出提示：请输入乘车地点
			return getString(R.string.input_station_empty);
		}
		return "0";
	}

	/**
	 * Starts the search for keyword and station, as read by getKeyword().
	 */
	void search() {
		showDialog(null, getString(R.string.in_search_toast));
		// keyword and station are the values stored by the last getKeyword call, so that call must
		// come first. The new task replaces searchTask before its thread starts, so the handler
		// reads this search's task.
		searchTask = new BusSearchTask(resultHandler, context, keyword, station);
		new Thread(searchTask).start();
	}

	/**
	 * 页面暂停
	 */
	@Override
	public void onPause() {
		super.onPause();
		// 强制隐藏软件盘
		AppUtils.hideKeyboard(stationInput);
	}
}
