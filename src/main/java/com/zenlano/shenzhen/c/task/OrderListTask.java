/*
 * Fetches one page of a user's orders. run sends userID, the page number and a page size of 10 to
 * HttpApi, parseResponse stores the page total and count and appends each order object, and the
 * handler then receives an empty 100, 9999 or 200 by response code. nextPage reads the stored page
 * total, so its answer depends on run having parsed a response first.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderListTask implements Runnable {
	private Handler handler;
	private Context context;
	
	private String userId;
	private int pageNum;
	private final int pageSize;
	
	private int totalPages;
	private int totalCount;
	private ArrayList<JSONObject> orders;
	
	public OrderListTask(Handler handler, Context context, String userId, int pageNum) {
		pageSize = 10;
		this.handler = handler;
		this.context = context;
		this.userId = userId;
		this.pageNum = pageNum;
		orders = new ArrayList<JSONObject>();
	}
	
	/**
	 * totalPages and totalCount default to -1 when missing, and non-object entries in orderList
	 * are skipped.
	 */
	private void parseResponse(ApiResponse apiResponse) {
		totalPages = apiResponse.getData().optInt("totalPages", -1);
        totalCount = apiResponse.getData().optInt("totalCount", -1);
		JSONArray array = apiResponse.getData().optJSONArray("orderList");
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = null;
				try {
					object = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				orders.add(object);
			}
		}
	}
	
	/**
	 * With totalPages 5, currentPage 4 gives 5 and currentPage 5 gives -1. Before any response
	 * totalPages is 0, which also gives -1.
	 */
	public final int nextPage(int currentPage) {
        if (totalPages <= 0){
            return -1;
        }
        else if (totalPages > currentPage){
            return (currentPage + 1);
        }
        return -1;
    }
	
	public final ArrayList<JSONObject> getOrders() {
		return orders;
	}

	@Override
	public final synchronized void run() {
		try {
            JSONObject info = new JSONObject();
            info.put("userID", userId);
            // pageNum goes out as a number, while pageSize on the next line goes out as a string.
            info.put("pageNum", pageNum);
            info.put("pageSize", String.valueOf(pageSize));
            ApiResponse apiResponse = HttpApi.request("orderFormList", info, context);
            
            parseResponse(apiResponse);

            int code = apiResponse.getCode();
            if (code == 0) {
                handler.sendEmptyMessage(100);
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
