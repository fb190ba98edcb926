/*
 * Lets the user pick an airport city from two tabs, domestic (cityArea 0) and international (1),
 * and hands the choice back to the calling activity. queryAirports reads the airPort_ch table
 * through AirportDbHelper and builds one tab's row list. It stores that list in resultLists, so
 * the item-click handler and LetterTouchListener index the same list the adapter shows. The
 * listeners in this package read and write the package-private fields directly: TabClickListener
 * sets currentTab, SearchTextWatcher re-queries on every edit, and LetterTouchListener scrolls the
 * visible list. onCreate must create dbHelper before the first queryAirports call.
 */
package com.zenlano.shenzhen.city;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.db.AirportDbHelper;
import com.zenlano.shenzhen.search.SearchFlightActivity;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class CityActivity extends Activity implements OnItemClickListener {

	private Context context = this;

	private LinearLayout backLayout;
	private TextView headerTitle;
	
	Button domesticButton;
	Button internationalButton;
	ListView domesticList;
	ListView internationalList;
	EditText searchEdit;

	/**
	 * One row list per tab, indexed by cityArea; each slot holds the list most recently passed to
	 * that tab's adapter.
	 */
	ArrayList<AirportItem>[] resultLists = new ArrayList[2];
	
	/**
	 * Index of the visible tab, 0 for domestic or 1 for international; defaults to 0.
	 */
	int currentTab;
	
	private AirportDbHelper dbHelper;
	
	// Row types: 0 ordinary row, 1 first row of a section, 2 last hot row, 3 section header
	ArrayList<AirportItem> queryAirports(String filter, int cityArea) {
		// The slot is cleared first, so every call rebuilds the list from the database instead of
		// returning the earlier one.
		resultLists[cityArea] = null;
		
		if (filter != null && filter.trim().length() > 0) { // 用输入搜索

			resultLists[cityArea] = new ArrayList<AirportItem>();

			String where = "";
			// The trailing % makes this a prefix match, so typing "sh" matches values starting
			// with "sh"; the untrimmed text is used, so leading spaces are kept.
			String[] args = { filter + "%", String.valueOf(cityArea) };
			
			// Text made only of Latin letters searches the searchStr column; anything else, such
			// as Chinese characters or digits, searches portName.
			if (filter.matches("[a-zA-Z]+")) {
				where = "  where   searchStr like ? and cityArea=?";
			} else {
				where = "  where   portName like ? and cityArea=?";
			}

			SQLiteDatabase database = dbHelper.getReadableDatabase();
			String sql = "select * from airPort_ch" + where;
			Cursor cursor = database.rawQuery(sql, args);
			cursor.getCount();

			int codeIndex = cursor.getColumnIndex("code");
			int portNameIndex = cursor.getColumnIndex("portName");
			int searchStrIndex = cursor.getColumnIndex("searchStr");
			int firstLetterIndex = cursor.getColumnIndex("firstLetter");
			int cityAreaIndex = cursor.getColumnIndex("cityArea");
			int isHotIndex = cursor.getColumnIndex("isHot");

			while (cursor.moveToNext()) {

				String code = cursor.getString(codeIndex);
				String portName = cursor.getString(portNameIndex);
				String searchStr = cursor.getString(searchStrIndex); // 索引字
				String firstLetter = cursor.getString(firstLetterIndex); // 首字母
				int cityArea1 = Integer.parseInt(cursor.getString(cityAreaIndex)); // 0为国内，1为国际
				int isHot = Integer.parseInt(cursor.getString(isHotIndex));

				// Search results are flat: every row is type 0 and there are no header rows, but
				// firstLetter is kept so the letter index can still find them.
				resultLists[cityArea].add(new AirportItem(code, portName, searchStr, firstLetter, cityArea1, isHot,
						0));
			}
			cursor.close();
			database.close();
			return resultLists[cityArea];
		}

		if(resultLists[cityArea] == null){
			resultLists[cityArea] = new ArrayList<AirportItem>();
			// The list starts with the hot-city header row (type 3), so hot rows begin at index 1.
			resultLists[cityArea].add(new AirportItem("", getString(R.string.hot_city), "", "", cityArea, 0,
					3));
			SQLiteDatabase database = dbHelper.getReadableDatabase();
			String sql = "select * from airPort_ch where isHot = '1'  and cityArea='" + cityArea + "'";
			
			Cursor cursor = database.rawQuery(sql, null);
			
			int count = cursor.getCount();
			int position = 1;
			
			int codeIndex = cursor.getColumnIndex("code");
			int portNameIndex = cursor.getColumnIndex("portName");
			int searchStrIndex = cursor.getColumnIndex("searchStr");
			int firstLetterIndex = cursor.getColumnIndex("firstLetter");
			int cityAreaIndex = cursor.getColumnIndex("cityArea");
			int isHotIndex = cursor.getColumnIndex("isHot");
			
			while (cursor.moveToNext()) {
				String code = cursor.getString(codeIndex);
				String portName = cursor.getString(portNameIndex);
				String searchStr = cursor.getString(searchStrIndex); // 索引字
				int cityArea1 = Integer.parseInt(cursor.getString(cityAreaIndex)); // 0为国内，1为国际
				int isHot = Integer.parseInt(cursor.getString(isHotIndex));
				
				
				// Position picks the row type: three hot rows become types 1, 0, 2, while a single
				// hot row is type 1 because the first check wins.
				if (position == 1) {
					resultLists[cityArea].add(new AirportItem(code, portName, searchStr, "", cityArea1, isHot,
							1));
				} else if (position == count) {
					resultLists[cityArea].add(new AirportItem(code, portName, searchStr, "", cityArea1, isHot,
							2));
				} else {
					resultLists[cityArea].add(new AirportItem(code, portName, searchStr, "", cityArea1, isHot,
							0));
				}
				++position;				
			}
			cursor.close();

			String lastFirstLetter = "";

			// Ordering by firstLetter keeps each letter's rows together, which the letter-change
			// check below depends on.
			sql = "select * from airPort_ch where cityArea='" + cityArea + "' order by firstLetter asc";
			cursor = database.rawQuery(sql, null);

			while (cursor.moveToNext()) {
				// The column indexes from the hot-city cursor are reused here, since both queries
				// select every column of the same table.
				String code = cursor.getString(codeIndex);
				String portName = cursor.getString(portNameIndex);
				String searchStr = cursor.getString(searchStrIndex);
				String firstLetter = cursor.getString(firstLetterIndex);
				int cityArea1 = Integer.parseInt(cursor.getString(cityAreaIndex));
				int isHot = Integer.parseInt(cursor.getString(isHotIndex));

				// A new letter closes the previous section by calling markGroupEnd on the last row
				// added (the last hot row, or the hot header if there are none). It then adds a
				// header named by the letter and the letter's first airport as type 1. Example:
				// letters A, A, B give header A, A(1), A(0), header B, B(1).
				if (!lastFirstLetter.equals(firstLetter)) {
					resultLists[cityArea].get(resultLists[cityArea].size() - 1).markGroupEnd();
					resultLists[cityArea].add(new AirportItem(code, firstLetter, searchStr, firstLetter, cityArea1, isHot,
							3));
					resultLists[cityArea].add(new AirportItem(code, portName, searchStr, firstLetter, cityArea1, isHot,
							1));
					lastFirstLetter = firstLetter;
				} else {
					resultLists[cityArea].add(new AirportItem(code, portName, searchStr, firstLetter, cityArea1, isHot,
							0));
				}
			}
			cursor.close();
			database.close();
		}
		return resultLists[cityArea];
	}

	Handler handler;
	LinearLayout letterIndexLayout;

	TextView letterTipView;

	private void initLetterIndex() {

		letterIndexLayout = (LinearLayout) this.findViewById(R.id.letterIndex);

		final String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
				"R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Weight 1 shares the strip's height equally among the 26 letters, which
		// LetterTouchListener relies on when it turns a touch's y into a letter slot.
		lp.weight = 1;
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		lp.topMargin = DensityUtil.dip2px(context, 2);

		for (int i = 0, length = letters.length; i < length; i++) {
			TextView letterView = new TextView(this);
			letterView.setTextColor(0xFF6D6D6D);
			letterView.setTypeface(null, Typeface.BOLD);
			letterView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
			letterView.setText(letters[i]);
			letterView.setGravity(Gravity.CENTER);
			letterView.setLayoutParams(lp);
			letterView.setTag(Integer.valueOf(i + 1));
			letterIndexLayout.addView(letterView);
		}

		letterIndexLayout.setOnTouchListener(new LetterTouchListener(this, letters));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.choose_city);
		
		headerTitle = (TextView) findViewById(R.id.header_title);
		backLayout = (LinearLayout) findViewById(R.id.backlayout);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		backLayout.setOnClickListener(new BackClickListener(this));
		
		domesticButton = (Button) findViewById(R.id.domestic_button);
		internationalButton = (Button) findViewById(R.id.international_button);
		TabClickListener tabClickListener = new TabClickListener(this);
		domesticButton.setOnClickListener(tabClickListener);
		internationalButton.setOnClickListener(tabClickListener);

		dbHelper = new AirportDbHelper(this);

		domesticList = (ListView) findViewById(R.id.domestic_list);
		// Both tabs are filled up front, so switching tabs only toggles visibility until a search
		// replaces an adapter.
		domesticList.setAdapter(new CityAdapter(this, this.queryAirports(null, 0)));
		domesticList.setOnItemClickListener(this);

		internationalList = (ListView) findViewById(R.id.international_list);
		internationalList.setAdapter(new CityAdapter(this, this.queryAirports(null, 1)));
		internationalList.setOnItemClickListener(this);

		// Created on the main thread, so posted tasks such as hideTipTask run there and may touch
		// views.
		handler = new Handler();
		initLetterIndex();
		letterTipView = (TextView) this.findViewById(R.id.tipTextView);
		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Section headers can't be picked. The check uses resultLists[currentTab], which is the
		// list behind the visible adapter.
		if (resultLists[currentTab].get(position).getType() == 3) {
			return;
		}
		Intent intent = new Intent(this, SearchFlightActivity.class);
		intent.putExtra("cityName", ((AirportItem) parent.getItemAtPosition(position)).getName());
		intent.putExtra("cityCode", ((AirportItem)parent.getItemAtPosition(position)).getCode());
		// Returns the choice to the caller as the cityName and cityCode extras, then closes.
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * One shared instance, which LetterTouchListener removes and reposts to restart the tip's hide
	 * delay.
	 */
	Runnable hideTipTask = new HideTipTask(this);
	@Override
	protected void onResume() {
		super.onResume();
		// On every resume, sends a space-separated message with the current time and the current
		// maxRetry through the app's socket manager, then sets maxRetry to 506.
		MyApplication.socketManager.send("03" + " " + 506 + " "
		+ DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 506;
	}
	
	
}
