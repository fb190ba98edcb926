/*
 * Screen that sends the typed string as a query and shows the reply in one of two scroll views.
 * onCreate binds both groups of result views, which FlightInfoCallback writes through
 * package-private fields. On the query button, a non-blank input's '-' decides which group is
 * blanked. A progress dialog then opens and the request goes out with a FlightInfoCallback
 * carrying the same string, so the reply fills the group that was blanked.
 */
package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.ApiRequests;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 * 按输入内容查询，输入中含“-”与不含时结果显示在不同区域
 */
public class Hygscx extends BaseActivity implements OnClickListener {

	private LinearLayout backLayout;
	private EditText queryInput;

	/**
	 * First group, blanked, filled and shown when the query has no '-'.
	 */
	TextView originCity;
	TextView destinationCity;
	TextView scheduledDepart;
	TextView scheduledArrive;
	TextView estimatedDepart;
	TextView estimatedArrive;
	TextView actualDepart;
	TextView actualArrive;

	/**
	 * Second group, blanked, filled and shown when the query contains '-'.
	 */
	TextView departTerminal;
	TextView departGate;
	TextView arriveTerminal;
	TextView arriveGate;
	TextView flightStatus;
	TextView carrierName;
	TextView aircraftModel;

	/**
	 * On success the callback makes one of these visible and hides the other.
	 */
	ScrollView domesticResultScroll;
	ScrollView internationalResultScroll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_item_services_air_flight_info);

		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);

		findViewById(R.id.btn_selet).setOnClickListener(this);

		// 输入框
		queryInput = (EditText) findViewById(R.id.et_selet_id);

		originCity = (TextView) findViewById(R.id.origin_city);
		destinationCity = (TextView) findViewById(R.id.destination_city);
		scheduledDepart = (TextView) findViewById(R.id.scheduled_depart);
		scheduledArrive = (TextView) findViewById(R.id.scheduled_arrive);
		estimatedDepart = (TextView) findViewById(R.id.estimated_depart);
		estimatedArrive = (TextView) findViewById(R.id.estimated_arrive);
		actualDepart = (TextView) findViewById(R.id.actual_depart);
		actualArrive = (TextView) findViewById(R.id.actual_arrive);

		departTerminal = (TextView) findViewById(R.id.depart_terminal);
		departGate = (TextView) findViewById(R.id.depart_gate);
		arriveTerminal = (TextView) findViewById(R.id.arrive_terminal);
		arriveGate = (TextView) findViewById(R.id.arrive_gate);
		flightStatus = (TextView) findViewById(R.id.hk_zl);
		carrierName = (TextView) findViewById(R.id.carrier_name);
		aircraftModel = (TextView) findViewById(R.id.aircraft_model);

		// 结果滚动区域
		domesticResultScroll = (ScrollView) findViewById(R.id.domestic_result_scroll);
		internationalResultScroll = (ScrollView) findViewById(R.id.international_result_scroll);

		// Runs the same helper the back button uses, here once as the screen opens.
		AppUtils.hideKeyboard(backLayout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:// 返回按钮
			AppUtils.hideKeyboard(backLayout);
			finish();
			break;
		case R.id.btn_selet:
			String userInput = queryInput.getText().toString().trim();
			// The trimmed text decides only whether to send at all. Blank or spaces-only input
			// shows a message and returns.
			if (userInput == null || "".equals(userInput)) {
				DialogUtils.showMessageDialog(this, getString(R.string.servie_hy_text14));
				return;
			}

			// 只清空本次将要显示的结果区域
			if (queryInput.getText().toString().contains("-")) {
				departTerminal.setText("");
				departGate.setText("");
				arriveTerminal.setText("");
				arriveGate.setText("");
				flightStatus.setText("");
				carrierName.setText("");
				aircraftModel.setText("");
			} else {
				originCity.setText("");
				destinationCity.setText("");
				scheduledDepart.setText("");
				scheduledArrive.setText("");
				estimatedDepart.setText("");
				estimatedArrive.setText("");
				actualDepart.setText("");
				actualArrive.setText("");
			}

			String flightNo = queryInput.getText().toString();

			showDialog(null, getString(R.string.server_progress_message));

			ServerRequest req = ApiRequests.hySelectRequest(flightNo);
			// flightNo is passed along so the callback repeats the '-' test on exactly the string
			// that was sent.
			req.callback = new FlightInfoCallback(this, flightNo);
			req.sendPrimary();
			break;
		default:
			break;
		}
	}

}
