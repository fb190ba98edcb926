/*
 * Runs one traffic search for a start and arrive pair, always asking for page 1 with a page size
 * of 10. run builds the request, calls HttpApi and parses the returned data into the bus list and
 * prompt, then reports the outcome to the handler. Parsing happens before the code check, so
 * getBuses and getPrompt hold whatever data came back by the time the handler message arrives.
 * Message 100 carries the response data object, 9999 is forwarded as is, and any other code
 * becomes 200.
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

public final class BusSearchTask implements Runnable {
	private static String sameFlightTag = "sameFlight"; 
	
	private Handler handler;
	private Context context;
	
	private int pageNum;
	private final int pageSize;
	private String start;
	private String arrive;
	
	private int totalPages;
	private int totalCount;
	private String prompt;
	private ArrayList<JSONObject> buses;
	
	public BusSearchTask(Handler handler, Context context, String start, String arrive) {
		pageSize = 10;
		this.handler = handler;
		this.context = context;
		this.pageNum = 1;
		this.start = start;
		this.arrive = arrive;
		buses = new ArrayList<JSONObject>();
	}
	
	/**
	 * Missing or non-numeric counts fall back to -1 and a missing prompt to an empty string.
	 * busList entries are appended in order, and an entry that is not a JSON object is skipped by
	 * the continue rather than ending the loop.
	 */
	private void parseResponse(ApiResponse apiResponse) {
		totalPages = apiResponse.getData().optInt("totalPages", -1);
        totalCount = apiResponse.getData().optInt("totalCount", -1);
        prompt = apiResponse.getData().optString("prompt", "");
		JSONArray array = apiResponse.getData().optJSONArray("busList");
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = null;
				try {
					object = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				buses.add(object);
			}
		}
	}
	
	public final String getPrompt() {
        return this.prompt;
    }
	
	/**
	 * Returns the task's own list, not a copy.
	 */
	public final ArrayList<JSONObject> getBuses() {
		return this.buses;
	}
	
	@Override
	public final synchronized void run() {
		try {
            JSONObject info = new JSONObject();
            info.put("pageNum", String.valueOf(pageNum));
            info.put("pageSize", String.valueOf(pageSize));
            info.put("start", start);
            info.put("arrive", arrive);

            ApiResponse apiResponse = HttpApi.request("trafficSearch", info, context);
            
            parseResponse(apiResponse);
            
            // 总个数
            totalCount = apiResponse.getTotalCount();
            int code = apiResponse.getCode();
            if (code == 0) {
                Message msg = handler.obtainMessage();
                msg.what = 100;
                msg.obj = apiResponse.getData();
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
