/*
 * Lists dining results for the searchKey extra, grouped under area heading rows. onCreate shows a
 * loading dialog and sends a diningSearch request, and FoodResultCallback delivers items to
 * addFoods, which builds the rows. One bitmap cache is created here and shared with the adapter
 * and list.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchResultListForFoodActivity extends BaseActivity {

	ListView foodList;					// ListView
	private LinearLayout headerLayout;	// 头布局
	private TextView searchKeyText;		// 查询关键字
	private Handler handler;
	List<JSONObject> foodItems;			// Server return food items
	private int foodType;
	private String searchKey;
	Context context = this;
	private FlightResultAdapter adapter;
	/**
	 * An insertion-ordered map of soft references, so cached images can be reclaimed under memory
	 * pressure.
	 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	private FoodClickListener loadMoreHelper;
	TextView titleText;
	// 更新ListView中的数据
	public final void addFoods(List<JSONObject> foods) {
		try {
			String currentArea = "";
			for (JSONObject food : foods) {
				String area = food.optString("area", "");
				if (!currentArea.equals(area)) {
					JSONObject place = new JSONObject();
					place.put("customPlace", area);
					adapter.add(place);
					currentArea = area;
				}
				adapter.add(food);
			}
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			// A JSONException from put ends the loop early and skips notifyDataSetChanged, so rows
			// already added are not redrawn here.
			e.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result_list_food);
		handler = new FoodResultHandler(this);
		foodType = this.getIntent().getIntExtra("type", -1);
		searchKey = this.getIntent().getStringExtra("searchKey");
		headerLayout = (LinearLayout) findViewById(R.id.searchHeader);
		headerLayout.setOnClickListener(new FoodResultBackClickListener(this));
		searchKeyText = (TextView) findViewById(R.id.header_title);
		searchKeyText.setText(searchKey);
		titleText = (TextView) findViewById(R.id.timeText);
		foodList = (ListView) findViewById(R.id.flightListView);
		adapter = new FlightResultAdapter(context, handler, bitmapCache, foodList, new ArrayList<JSONObject>());
		foodList.setAdapter(adapter);
		foodList.setOnItemClickListener(new FoodResultClickListener(this));
		foodList.setOnScrollListener(new FoodListScrollListener(this));
		loadMoreHelper = new FoodClickListener(this);
		showDialog(null, getString(R.string.default_loading));
		// get json data from server
		ServerRequest req = RequestFactory.diningSearch(searchKey);
		req.callback = new FoodResultCallback(this);
		req.sendPrimary();
		
	}

}
