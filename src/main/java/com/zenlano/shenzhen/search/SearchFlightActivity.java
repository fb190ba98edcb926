/*
 * Collects flight-search input: a departure and arrival city pair, a date, and a flight number.
 * City picks come back from CityActivity under request code 1, and date picks under request code
 * 0. onActivityResult stores them in package-visible fields that the click and key listeners read,
 * with cityPickTarget choosing the side a city goes to. onCreate installs the database, sets
 * default cities and the current date, and attaches one shared click listener to every control.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.city.CityActivity;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DatabaseInstaller;
import com.zenlano.shenzhen.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 航班查询Activity
 */
public class SearchFlightActivity extends BaseActivity {

	Context context = this;
	private Calendar calendar;
	private LinearLayout titleLayout;
	private ImageView swapImage;
	private RelativeLayout returnDateLayout;
	private RelativeLayout cityLayout;
	private RelativeLayout dateLayout;
	LinearLayout departDateLayout;
	LinearLayout arriveDateLayout;
	Button departCityButton;
	Button arriveCityButton;
	EditText flightNoInput;
	private Button searchButton;
	/**
	 * Read by onActivityResult: 0 sends the picked city to departure and 1 to arrival. Any other
	 * value drops the pick.
	 */
	int cityPickTarget;
	int tripMode;

	TextView dateText;
	TextView departCityText;
	TextView arriveCityText;
	TextView cityHintText;
	String departCityName;
	String arriveCityName;
	String departCityCode;
	String arriveCityCode;

	private int fromSource;
	private SimpleDateFormat yearFormat;
	private SimpleDateFormat monthDayFormat;
	private String displayDate;
	/**
	 * Same day as displayDate, but in a yyyy-MM-dd form.
	 */
	String queryDate;

	View.OnKeyListener keyListener = new FlightSearchKeyListener(this);

	/**
	 * Moves calendar to the given instant and derives two strings from it: the yyyy年 plus MM月dd日
	 * display text, and the hyphenated queryDate. It needs calendar, both formats and dateText set
	 * first.
	 */
	private void updateDate(long timeMillis){
		calendar.setTimeInMillis(timeMillis);
		Date departDate = calendar.getTime();
		Log.e("date", "departDate="+departDate+"---yearFormat.format(departDate)="+yearFormat.format(departDate)+"---monthFormat.format(departDate)="+monthDayFormat.format(departDate));
		displayDate = new StringBuilder().append(yearFormat.format(departDate)).append(monthDayFormat.format(departDate)).toString();
		
		SimpleDateFormat f1 = new SimpleDateFormat("yyyy-");
		SimpleDateFormat f2 = new SimpleDateFormat("MM-dd");
		queryDate = new StringBuilder().append(f1.format(departDate)).append(f2.format(departDate)).toString();
        
		dateText.setText(displayDate);
	}

	/**
	 * Request code 1 routes the reply to the city branch of onActivityResult.
	 */
	void openCityPicker(int type) {
		Intent intent = new Intent(this, CityActivity.class);
		intent.putExtra("type", type);
		startActivityForResult(intent, 1);
	}

	// 返回城市选择的提示信息，"0"表示选择有效
	String checkCities() {
		// Checks run in order (missing departure, missing arrival, then equal names), so only the
		// first problem is reported.
		return departCityName == null ? "请选择出发城市"
				: arriveCityName == null ? "请选择到达城市"
				: departCityName.equals(arriveCityName)
				? "请输入不同的出发地和目的地" : "0";
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 从日历选择器返回的日期处理
		
		if (resultCode != RESULT_OK)
			return;	//放弃

		
		if (requestCode == 0) {
			Bundle bundle = data.getExtras();
			long departDate = bundle.getLong("depart");
			long returnDate = bundle.getLong("back");
			updateDate(returnDate);
			
		} else if (requestCode == 1) {
			// A city reply carries a name and a code; cityPickTarget decides which pair of fields
			// they replace.
			Bundle bundle = data.getExtras();
			String cityName = bundle.getString("cityName");
			String cityCode = bundle.getString("cityCode");
			if (cityPickTarget == 0) {
				departCityName = cityName;
				departCityCode = cityCode;
				// The second hint is shown only when the arrival, and not the departure, is the
				// 北京首都 name. The arrival branch below uses the same rule.
				if (departCityName.equals("北京首都") || !arriveCityName.equals("北京首都")) {
					cityHintText.setText(R.string.search_flight_cityhint);
				} else {
					cityHintText.setText(R.string.search_flight_cityhint2);
				}
				// Labels show at most four characters, while the full name stays in the field that
				// checkCities compares.
				if (cityName.length() > 4)
					departCityText.setText(cityName.substring(0, 4));
				else
					departCityText.setText(cityName);
			} else if (cityPickTarget == 1) {
				arriveCityName = cityName;
				arriveCityCode = cityCode;
				if (arriveCityName.equals("北京首都")) {
					cityHintText.setText(R.string.search_flight_cityhint2);
				} else {
					cityHintText.setText(R.string.search_flight_cityhint);
				}
				if (cityName.length() > 4)
					arriveCityText.setText(cityName.substring(0, 4));
				else
					arriveCityText.setText(cityName);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_flight);
		DatabaseInstaller.installDatabase(this);
		// Default cities come from resources plus fixed codes, so both sides are set before any
		// pick.
		departCityName = getString(R.string.szairport);
		departCityCode = "SZX";
		arriveCityName = getString(R.string.bjairport);
		arriveCityCode = "PEK";
		tripMode = 1;
		calendar = Calendar.getInstance();
		yearFormat = new SimpleDateFormat("yyyy年");
		monthDayFormat = new SimpleDateFormat("MM月dd日");
		// fromSource is -1 when the Intent has no isFrom extra.
		fromSource = getIntent().getIntExtra("isFrom", -1);
		titleLayout = (LinearLayout) findViewById(R.id.searchHeader);
		swapImage = (ImageView) findViewById(R.id.airplaneImage);
		departCityButton = (Button) findViewById(R.id.departCityButton);
		arriveCityButton = (Button) findViewById(R.id.arriveCityButton);
		arriveDateLayout = (LinearLayout) findViewById(R.id.ll_flight_number);
		departDateLayout = (LinearLayout) findViewById(R.id.horizontal_layout_top);
		flightNoInput = (EditText) findViewById(R.id.flightNo_inputText);
		returnDateLayout = (RelativeLayout) findViewById(R.id.returnLayout);
		cityLayout = (RelativeLayout) findViewById(R.id.cityLayout);
		dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
		departCityText = (TextView) findViewById(R.id.departCityText);
		arriveCityText = (TextView) findViewById(R.id.arriveCityText);
		dateText = (TextView) findViewById(R.id.dateText);
		cityHintText = (TextView) findViewById(R.id.cityHint);
		// Called only after dateText is found, since updateDate writes to it; the screen starts on
		// the current time.
		updateDate(calendar.getTimeInMillis());
		searchButton = (Button) findViewById(R.id.headerButton);
		// One SearchFlightClickListener instance serves all of these views, including the
		// sound_search button.
		SearchFlightClickListener listener = new SearchFlightClickListener(this);
		swapImage.setOnClickListener(listener);
		departCityButton.setOnClickListener(listener);
		arriveCityButton.setOnClickListener(listener);
		titleLayout.setOnClickListener(listener);
		dateLayout.setOnClickListener(listener);
		returnDateLayout.setOnClickListener(listener);

		cityLayout.setOnClickListener(listener);
		searchButton.setOnClickListener(listener);
		findViewById(R.id.sound_search).setOnClickListener(listener);
		flightNoInput.setOnKeyListener(keyListener);

	}

	@Override
	public void onPause() {
		super.onPause();
		AppUtils.hideKeyboard(flightNoInput);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports code 501 with the maxRetry value left by the last screen that set it, then
		// stores 501 for the next report.
		MyApplication.socketManager.send("03 501 " + DateUtils.nowWithOffset()
				+ " "+MyApplication.maxRetry);
		MyApplication.maxRetry=501;
	}

}
