/*
 * Shows flight results for criteria passed in the Intent and lets the user follow or unfollow a
 * flight. onCreate reads the extras, sets the header date and a title that depends on searchType,
 * attaches an empty FlightSearchAdapter, and sends a flightSearch request whose
 * FlightResultCallback feeds rows in through addFlights. A result under request code 0 carrying
 * userRole sends addAttention for the flight in flightInfo, and requestFlightById sends the
 * reverse request.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class SearchResultListForFlightActivity extends BaseActivity {

	TextView timeText;							//时间 
	TextView priceText;							//价格
	private ListView flightList;				//列表
	ArrayList<JSONObject> flightItems;			//查询到的结果
	Context context = this;
	LinearLayout sortLayout;					//排序flag
	private RelativeLayout refreshLayout;		//刷新
	private TextView departText;
	private TextView dateText;
	private String searchType;
	private String departCityName;
	private String departCityCode;
	private String arriveCityName;
	private String arriveCityCode;
	private String searchStr;
	private String date;
	private String code;
	private Handler handler;
	FlightSearchAdapter adapter;
	private String userRole;
	private String userMobile;
	/**
	 * The flight that the follow request in onActivityResult uses. It must be set before that
	 * result arrives, because optString is called on it.
	 */
	JSONObject flightInfo;

	/**
	 * Unfollows the flight (delAttention). Shows the loading dialog. RemoveFavoriteCallback
	 * receives the requested id along with the response.
	 */
	void requestFlightById(String flightId) {
		LoadingDialog.show(this);
		ServerRequest req = RequestFactory.delAttention(flightId);
		req.callback = new RemoveFavoriteCallback(this, flightId);
		req.sendPrimary();
	}

	/**
	 * Appends items in order and refreshes the list once after the loop; an empty list only
	 * triggers the refresh.
	 */
	void addFlights(ArrayList<JSONObject> list) {
		for (JSONObject item : list) {
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				userRole = data.getStringExtra("userRole");
				// A missing flightID becomes an empty string. The mobile sent is the one read in
				// onCreate.
				String flightId = flightInfo.optString("flightID", "");
				String role = userRole;
				String mobile = userMobile;
				LoadingDialog.show(this);
				ServerRequest req = RequestFactory.addAttention(flightId, role, mobile);
				req.callback = new AddFavoriteCallback(this, flightId);
				req.sendPrimary();
				
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result_list_flight);
		handler = new FlightResultHandler(this);
		searchType = this.getIntent().getStringExtra("searchType");
		departCityName = this.getIntent().getStringExtra("departCityName");
		departCityCode = this.getIntent().getStringExtra("departCityCode");
		arriveCityName = this.getIntent().getStringExtra("arriveCityName");
		arriveCityCode = this.getIntent().getStringExtra("arriveCityCode");
		searchStr = this.getIntent().getStringExtra("searchStr");
		date = this.getIntent().getStringExtra("date");
		code = this.getIntent().getStringExtra("code");
		// userMobile comes from the user_info preferences only when MyApplication.initialized is
		// set; otherwise, or when the key is absent, it is empty.
		if (MyApplication.initialized) {
			SharedPreferences sp = getSharedPreferences("user_info", 0);
			userMobile = sp.getString("userMobile", "");
		} else {
			userMobile = "";
		}
		refreshLayout = (RelativeLayout) findViewById(R.id.rl_back);
		sortLayout = (LinearLayout) findViewById(R.id.flightListTopFlag);
		timeText = (TextView) findViewById(R.id.timeText);
		priceText = (TextView) findViewById(R.id.priceText);
		departText = (TextView) findViewById(R.id.departText);		
		dateText = (TextView) findViewById(R.id.dateText);	
		if (date != null) {
			// Expects a year-month-day string with hyphens, shown as month月day日. With limit 3, any
			// extra hyphens stay in the day part, and fewer than two hyphens throws out of
			// onCreate.
			String dateArr[] = date.split("-", 3);
			String month = dateArr[1];
			String day = dateArr[2];
			dateText.setText(new StringBuilder().append(month).append("月").append(day).append("日").toString());		
		} else {
			// Calendar.MONTH is zero-based, hence the +1 when showing the current month.
			dateText.setText(new StringBuilder().append(Calendar.getInstance().get(Calendar.MONTH) + 1).append("月").append(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).append("日").toString());
			
		}
		// A missing or non-numeric searchType throws NumberFormatException. Type 0 shows the city
		// pair, 1 and 3 the search text, 2 the scanned code from CaptureActivity, and any other
		// number leaves the title unchanged.
		switch(Integer.parseInt(searchType)) {
		case 0:
			departText.setText(new StringBuilder().append(departCityName).append("-").append(arriveCityName).toString());
			break;
		case 1:
			departText.setText(searchStr);
			break;
		case 2:
			departText.setText(code);
			break;
		case 3:
			departText.setText(searchStr);
			break;
		}
		flightList = (ListView) findViewById(R.id.flightListView);
		adapter = new FlightSearchAdapter(context, handler, new ArrayList<JSONObject>());
		flightList.setAdapter(adapter);
		flightList.setOnItemClickListener(new FlightResultItemClickListener(this));
		FlightResultClickListener listener = new FlightResultClickListener(this);
		refreshLayout.setOnClickListener(listener);
		showDialog(null, getString(R.string.default_loading));
		// get json data from server
		ServerRequest req = RequestFactory.flightSearch(departCityCode, arriveCityCode, searchStr, date, code);
		req.callback = new FlightResultCallback(this);
		req.sendPrimary();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtils.logError("test", "onResumeonResumeonResumeonResume");
		// Rows are redrawn on every return to this screen. After that, code 503 is reported in the
		// same maxRetry pattern as the other screens.
		adapter.notifyDataSetChanged();
		MyApplication.socketManager.send("03 503 "
				+ DateUtils.nowWithOffset() + " "+MyApplication.maxRetry);
	    MyApplication.maxRetry=503;
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.logError("test", "onPauseonPauseonPause");
	}
}
