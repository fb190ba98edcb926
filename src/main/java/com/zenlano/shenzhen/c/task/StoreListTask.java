/*
 * Fetches the first page of stores for a team and kind. run sends page 1, a page size of 10, team
 * and kindID to HttpApi, parseResponse records the page total and count and appends each store
 * object, and the handler is sent an empty 100, 9999 or 200 according to the code. Callers read
 * getStores once 100 arrives.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoreListTask implements Runnable {
	private static String flightInfoTag = "flightInformation";

	private Handler handler;
	private Context context;

	private int pageNum;
	private final int pageSize;
	private int team;
	private String kindId;
	
	private List<JSONObject> stores;

	private int totalPages;
	private int totalCount;

	public StoreListTask(Handler handler, Context context, int team, String kindId) {
		this.pageSize = 10;
		this.handler = handler;
		this.context = context;
		this.pageNum = 1;
		this.team = team;
		this.kindId = kindId;
		stores = new ArrayList<JSONObject>();
	}

	/**
	 * 把web请求返回过来的信息添加到list集合中
	 * @param apiResponse 请求响应
	 */
	private void parseResponse(ApiResponse apiResponse) {
	    // Missing or non-numeric totals become -1.
	    totalPages = apiResponse.getData().optInt("totalPages", -1);
        totalCount = apiResponse.getData().optInt("totalCount", -1);

		// A missing or non-array storeList leaves the list as it was. Entries that are not objects
		// are skipped, and the rest keep their order.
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
	 * 获取list
	 */
	public final List<JSONObject> getStores() {
		return stores;
	}

	@Override
	public final void run() {
		try {
			JSONObject info = new JSONObject();
			info.put("pageNum", String.valueOf(pageNum));
			info.put("pageSize", String.valueOf(pageSize));
			// team goes out as a number, while the page fields are sent as strings.
			info.put("team", team);
            info.put("kindID", kindId);

			ApiResponse apiResponse = HttpApi.request("storeList", info, context);
			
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
