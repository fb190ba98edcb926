/*
 * Loads a page of the bus list for a given type from the busList_v1 endpoint and collects the
 * entries into busList. Callers read the list through getBusList after message 100. run sends the
 * page request, parses the reply before checking the code, and posts 100, 9999 or 200 without a
 * payload. The list is never cleared, so each run appends to it.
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

/**
 * 航班大巴列表
 */
public final class SameFlightBusTask implements Runnable {
	// 只允许每次显示10条数据
	private final int pageSize = 10;
	
	private static String TAG = "sameFlight";
	// 用来处理Task的主线程的handler
	private Handler handler;
	// 上下文对象
	private Context context;
	private int totalPages;
	private int totalCount;
	private int type;
	// 大巴列表
	private ArrayList<JSONObject> busList;
	// 页码
	private int pageNum;
	
	public SameFlightBusTask(Handler handler, Context context, int type) {
		this.handler = handler;
		this.context = context;
		pageNum = 1;
		this.type = type;
		busList = new ArrayList<JSONObject>();
	}

	private void parseResponse(ApiResponse result) {
		// totalCount set here is replaced in run by result.getTotalCount().
		totalPages = result.getData().optInt("totalPages", -1);
		totalCount = result.getData().optInt("totalCount", -1);
		JSONArray jsonArray = result.getData().optJSONArray("busList");
		// Entries that are not objects are logged and skipped rather than stopping the loop.
		if (jsonArray != null && jsonArray.length() != 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = null;
				try {
					jsonObject = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				busList.add(jsonObject);
			}
		}
	}

	public ArrayList<JSONObject> getBusList() {
		return busList;
	}

	/**
	 * 获取大巴列表
	 */
	@Override
	public synchronized void run() {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", String.valueOf(pageNum));
			jsonObject.put("pageSize", String.valueOf(pageSize));
			// type goes in as a JSON number, the page fields as strings; pageNum stays 1.
			jsonObject.put("type", type);
			ApiResponse result = HttpApi.request("busList_v1", jsonObject, context);
			parseResponse(result);
			// Overrides the totalCount read from the data with the ApiResponse's own count.
			totalCount = result.getTotalCount();
			int code = result.getCode();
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
