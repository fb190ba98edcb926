/*
 * Searches stores by a free-text string, always requesting page 1 with a page size of 10. run
 * builds the request, HttpApi performs the storeSearch call, and parseResponse stores the page
 * totals and appends every store object. The handler then receives an empty 100 on code 0, 9999
 * passed on, or 200 otherwise, and the matching stores are read through getStores after 100
 * arrives.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoreSearchTask implements Runnable {
	private static String flightInfoTag = "flightInformation";

	private Handler handler;
	private Context context;

	private int pageNum;
	private final int pageSize;
	private String searchStr;
	
	private int totalPages;
	private int totalCount;
	private ArrayList<JSONObject> stores;

	public StoreSearchTask(Handler handler, Context context, String searchStr) {
		this.pageSize = 10;
		this.handler = handler;
		this.context = context;
		this.pageNum = 1;
		this.searchStr = searchStr;
		stores = new ArrayList<JSONObject>();
	}

	/**
	 * totalPages and totalCount fall back to -1 when absent, and a non-object entry in storeList
	 * is skipped without stopping the loop.
	 */
	private void parseResponse(ApiResponse apiResponse) {
	    totalPages = apiResponse.getData().optInt("totalPages", -1);
        totalCount = apiResponse.getData().optInt("totalCount", -1);

		JSONArray array = apiResponse.getData().optJSONArray("storeList");
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = null;
				try {
					object = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				stores.add(object);
			}
		}
	}

	/**
	 * Returns the task's own list rather than a copy.
	 */
	public final ArrayList<JSONObject> getStores() {
		return stores;
	}

	@Override
	public final void run() {
		try {
			JSONObject info = new JSONObject();
			info.put("pageNum", String.valueOf(pageNum));
			info.put("pageSize", String.valueOf(pageSize));
            info.put("searchStr", searchStr);

			ApiResponse apiResponse = HttpApi.request("storeSearch", info, context);
			
			parseResponse(apiResponse);
			
			int code = apiResponse.getCode();
			if (code == 0) {
				Message msg = handler.obtainMessage();
				msg.what = 100;
				handler.sendMessage(msg);
			} else if (code == 9999) {
				handler.sendEmptyMessage(9999);
			} else {
				handler.sendEmptyMessage(200);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
