/*
 * Shows store search results for the keyword in the "searchKey" extra. onCreate wires the list,
 * back bar, scroll and item listeners, shows a loading dialog and starts StoreSearchTask on a new
 * thread, giving it a ShoppingResultHandler to report through. addResults turns a batch of JSON
 * results into list rows and puts an area heading before each run of results from the same area.
 * The image cache is handed to the adapter along with the handler.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.content.Intent;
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

/** 购物搜索结果列表*/
public class SearchResultListForShoppingActivity extends BaseActivity
{
		Context context = this;
		private String searchKey;	// 搜索关键字

		TextView titleView;		// 标题
		ListView resultList;	// 结果列表
		List<JSONObject> results;	// 搜索结果

		private ShoppingClickListener loadMoreHelper;

		private LinearLayout searchBar;		// 点击返回

		private TextView keywordView;		// searchBar中显示的搜索关键字

		private Handler handler;

		private FoodResultAdapter resultAdapter;

		com.zenlano.shenzhen.c.task.StoreSearchTask searchTask;
		
		private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		
		
		/**
		 * Because lastPlace restarts at "" on every call, each batch begins with a heading even if
		 * its first area matches the previous batch's last one, and a first result with an empty
		 * area gets none. Example: areas A, A, B give heading A, item, item, heading B, item.
		 */
		public final void addResults(List<JSONObject> array) {
			try{
				String lastPlace = "";
				for(JSONObject eachObject : array) {
					String place = eachObject.optString("area", "");

					// 添加分类标题
					if(!lastPlace.equals(place)) {
						JSONObject tempObject = new JSONObject();
						tempObject.put("customPlace", place);
						resultAdapter.add(tempObject);
						lastPlace = place;
					}
					resultAdapter.add(eachObject);	
				}
				resultAdapter.notifyDataSetChanged();
			}catch(Exception e) {
				// A failing put stops the batch; rows already added stay in the adapter, but
				// notifyDataSetChanged is skipped for them.
				e.printStackTrace();
			}
		}

		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.search_result_list);

			//搜索结果handler
			handler = new ShoppingResultHandler(this);

			Intent intent = getIntent();
			searchKey = intent.getStringExtra("searchKey");
			resultList = (ListView) findViewById(R.id.resultList);

			searchBar = (LinearLayout) findViewById(R.id.searchBar);
			searchBar.setOnClickListener(new ShoppingBackClickListener(this));

			keywordView = (TextView) findViewById(R.id.keyword);
			keywordView.setText(searchKey);

			titleView = (TextView) findViewById(R.id.pageTitleView);

			// The adapter starts with an empty list, so rows appear only as addResults adds them.
			resultAdapter = new FoodResultAdapter(context, handler, imageCache, resultList, new ArrayList<JSONObject>());
			
			resultList.setAdapter(resultAdapter);

			resultList.setOnItemClickListener(new ShoppingItemClickListener(this));
			resultList.setOnScrollListener(new ShoppingListScrollListener(this));

			loadMoreHelper = new ShoppingClickListener(this);

			showDialog(null, getString(R.string.dialog_loading));

			//开始搜索
			searchTask = new com.zenlano.shenzhen.c.task.StoreSearchTask(handler, context, searchKey);
			new Thread(searchTask).start();
		}

}
