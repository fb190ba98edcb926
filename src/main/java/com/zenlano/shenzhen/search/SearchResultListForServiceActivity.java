/*
 * Shows service search results for the searchKey extra. onCreate sets the header, attaches an
 * empty NameImageAdapter, and sends a serverSearch request whose ServiceResultCallback hands
 * results to addItems.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

import android.content.Context;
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

public class SearchResultListForServiceActivity extends BaseActivity {

	
	ListView serviceList;				//列表
	private LinearLayout backLayout;	//返回部分
	private TextView searchKeyText;		//查询关键字
	ArrayList<JSONObject> serviceItems;
	Context context = this;
	private String searchKey;
	NameImageAdapter adapter;
	TextView titleText;

	/**
	 * Adds items in list order and redraws once after the loop; an empty list only redraws.
	 */
	void addItems(ArrayList<JSONObject> list) {
		for (JSONObject item : list) {
			adapter.add(item);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result_list_service);
		searchKey = this.getIntent().getStringExtra("searchKey");
		backLayout = (LinearLayout) findViewById(R.id.searchHeader);
		searchKeyText = (TextView) findViewById(R.id.header_title);
		// If the extra is absent, searchKey is null and the header shows empty text.
		searchKeyText.setText(searchKey);
		titleText = (TextView) findViewById(R.id.timeText);
		serviceList = (ListView) findViewById(R.id.flightListView);
		adapter = new NameImageAdapter(context, serviceList, new ArrayList<JSONObject>());
		serviceList.setAdapter(adapter);
		serviceList.setOnItemClickListener(new ServiceItemClickListener(this));
		ServiceBackClickListener listener = new ServiceBackClickListener(this);
		backLayout.setOnClickListener(listener);
		showDialog(null, getString(R.string.default_loading));
		// get json data from server
		ServerRequest req = RequestFactory.serverSearch(searchKey);
		req.callback = new ServiceResultCallback(this);
		req.sendPrimary();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Sends 208 with the maxRetry value another screen last stored, then replaces it with 208
		// for the next report.
		MyApplication.socketManager.send("03 208 "
				+ DateUtils.nowWithOffset() + " "+MyApplication.maxRetry);
		MyApplication.maxRetry=208;
	}
}
