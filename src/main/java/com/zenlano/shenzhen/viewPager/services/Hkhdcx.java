/*
 * Screen that runs a query from a chosen airport and a typed string. onCreate binds every result
 * view and makes the first airport the default. The choice button opens a single-choice dialog,
 * and its AirportChoiceListener updates selectedCode and the button label. The query button checks
 * the input, blanks the result views, shows a progress dialog and sends a request built from
 * selectedCode and the input. FlightQueryCallback then dismisses the dialog and fills the same
 * package-private view fields.
 */
package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.ApiRequests;

import android.app.AlertDialog;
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
 * 选择代码后按输入内容查询
 */
public class Hkhdcx extends BaseActivity implements OnClickListener {

	private LinearLayout backLayout;

	/**
	 * Code sent with the next query. It starts as airportCodes[0] and is changed only by
	 * AirportChoiceListener.
	 */
	String selectedCode;
	/**
	 * Indexed in step with airportNames, so dialog entry i maps to code i. Both must keep the same
	 * order, and a tapped index past this array's end throws ArrayIndexOutOfBoundsException.
	 */
	String[] airportCodes = { "999", "479", "112", "784", "774", "731", "880", "324", "018", "866", "811", "876",
			"822", "847", "089", "833", "836", "921", "002", "871", "844", "406", };
	TextView airportChoiceButton;
	/**
	 * Loaded from R.array.domestic_airport_array. The dialog reads the same resource again, so the
	 * names shown and the names indexed are the same list.
	 */
	String[] airportNames;
	private EditText queryInput;

	ScrollView resultScroll;

	TextView flightDate;
	TextView flightNumber;
	TextView departureAirport;
	TextView arrivalAirport;
	TextView scheduledTime;
	TextView estimatedTime;
	TextView actualTime;
	TextView gate;
	TextView terminal;
	TextView checkInCounter;
	TextView baggageBelt;
	TextView airlineName;
	TextView aircraftType;
	TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_item_services_air_flight_number);

		// Pairs with airportNames[0], which is set on the choice button below, so code and label
		// agree before any choice is made.
		selectedCode = airportCodes[0];

		airportNames = getResources().getStringArray(R.array.domestic_airport_array);

		backLayout = (LinearLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);

		findViewById(R.id.btn_query).setOnClickListener(this);
		resultScroll = (ScrollView) findViewById(R.id.result_scroll);
		flightDate = (TextView) findViewById(R.id.flight_date);
		flightNumber = (TextView) findViewById(R.id.flight_number);
		departureAirport = (TextView) findViewById(R.id.departure_airport);
		arrivalAirport = (TextView) findViewById(R.id.arrival_airport);
		scheduledTime = (TextView) findViewById(R.id.scheduled_time);
		estimatedTime = (TextView) findViewById(R.id.estimated_time);
		actualTime = (TextView) findViewById(R.id.actual_time);
		gate = (TextView) findViewById(R.id.gate);
		terminal = (TextView) findViewById(R.id.terminal);
		checkInCounter = (TextView) findViewById(R.id.plane_number);
		baggageBelt = (TextView) findViewById(R.id.sign);
		airlineName = (TextView) findViewById(R.id.company_name);
		aircraftType = (TextView) findViewById(R.id.plane_type);
		statusText = (TextView) findViewById(R.id.hk_status);
		queryInput = (EditText) findViewById(R.id.et_ydid);
		airportChoiceButton = (TextView) findViewById(R.id.airport_choice);
		airportChoiceButton.setText(airportNames[0]);
		airportChoiceButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:// 返回按钮
			AppUtils.hideKeyboard(backLayout);
			finish();
			break;
		case R.id.airport_choice:
			// The dialog opens with the first entry checked every time, whatever was chosen
			// before.
			new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(getResources().getStringArray(R.array.domestic_airport_array), 0, new AirportChoiceListener(this))
					.setNegativeButton("取消", null).show();
			break;
		case R.id.btn_query:
			String userInput = queryInput.getText().toString().trim();
			// Input that is empty or only spaces stops here with a message, and nothing is sent.
			if (userInput == null || "".equals(userInput)) {
				DialogUtils.showMessageDialog(this, getString(R.string.servie_hy_text14));
				return;
			}
			// Blanked before sending, so a failed reply or one with success false doesn't leave
			// the previous result on screen.
			flightDate.setText("");
			flightNumber.setText("");
			departureAirport.setText("");
			arrivalAirport.setText("");
			scheduledTime.setText("");
			estimatedTime.setText("");
			actualTime.setText("");
			gate.setText("");
			terminal.setText("");
			checkInCounter.setText("");
			baggageBelt.setText("");
			airlineName.setText("");
			aircraftType.setText("");
			statusText.setText("");

			String code = selectedCode;
			// This local hides the flightNumber field. It takes the untrimmed text; the trimmed
			// copy above is used only for the emptiness check.
			String flightNumber = queryInput.getText().toString();
			showDialog(null, getString(R.string.server_progress_message));
			ServerRequest req = ApiRequests.hdSelectRequest(code, flightNumber);
			req.callback = new FlightQueryCallback(this);
			req.sendPrimary();
			break;
		default:
			break;
		}
	}
}
