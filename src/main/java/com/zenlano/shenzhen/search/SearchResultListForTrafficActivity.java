/*
 * Shows transport search results for the "searchKey" extra. onCreate builds an empty
 * NameImageAdapter, attaches the item and back listeners, shows a loading dialog and sends a
 * traffic search request whose TrafficResultCallback holds this activity. addResults appends a
 * result list to the adapter and redraws it once. onResume reports the screen over the app's
 * socket.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/** 交通搜索结果列表*/
public class SearchResultListForTrafficActivity extends BaseActivity
{
		Context context = this;
		private String searchKey;

		ArrayList<JSONObject> results;
		NameImageAdapter resultAdapter;

		TextView titleView;
		ListView resultList;

		private LinearLayout searchBar;

		private TextView keywordView;

		// 将搜索结果添加到列表中
		static void addResults(SearchResultListForTrafficActivity activity, ArrayList<JSONObject> list) {
			// Items keep their list order; an empty list still triggers a redraw.
			for(JSONObject eachObject : list) {
				activity.resultAdapter.add(eachObject);
			}
			activity.resultAdapter.notifyDataSetChanged();
		}

		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.traffic_search_result_list);

			Intent intent = getIntent();
			searchKey = intent.getStringExtra("searchKey");

			searchBar = (LinearLayout) findViewById(R.id.searchBar);

			keywordView = (TextView) findViewById(R.id.keyword);
			keywordView.setText(searchKey);

			titleView = (TextView) findViewById(R.id.pageTitleView);

			resultList = (ListView) findViewById(R.id.resultList);

			resultAdapter = new NameImageAdapter(context, resultList, new ArrayList<JSONObject>());
			resultList.setAdapter(resultAdapter);
			resultList.setOnItemClickListener(new TrafficItemClickListener(this));

			searchBar.setOnClickListener(new TrafficBackClickListener(this));


			// 开始搜索
			showDialog(null, getString(R.string.dialog_loading));

			ServerRequest trafficSearch = RequestFactory.trafficSearch(searchKey);
			trafficSearch.callback = new TrafficResultCallback(this);
			trafficSearch.sendPrimary();
		}

		@Override
		protected void onResume() {
			super.onResume();
			// The message joins a fixed prefix, the current time from DateUtils.nowWithOffset and
			// the previous maxRetry value; storing 208 afterwards means the next screen that
			// reports this way sends 208 as its last field.
			MyApplication.socketManager.send("03 208 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
			MyApplication.maxRetry = 208;
		}
}
