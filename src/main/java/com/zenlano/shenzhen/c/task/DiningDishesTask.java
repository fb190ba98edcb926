/*
 * Loads the dish categories of one dining place. run sends the id as diningID to HttpApi,
 * parseResponse appends each JSON object from the kind array to dishes, and the handler then gets
 * 100 on success with no payload, 9999 passed on, or 200 for any other code. Because the message
 * carries nothing, the caller reads getDishes once 100 arrives.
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

public final class DiningDishesTask implements Runnable {
	private Handler handler;
	private Context context;
	private String diningId;
	
	private ArrayList<JSONObject> dishes;

	public DiningDishesTask(Handler handler, Context context, String diningId) {
		this.handler = handler;
		this.context = context;
		this.diningId = diningId;
		dishes = new ArrayList<JSONObject>();
	}
	
	private void parseResponse(ApiResponse apiResponse) {
		// A missing kind array or a non-array value leaves dishes as it was, and entries that are
		// not objects are skipped.
		JSONArray array = apiResponse.getData().optJSONArray("kind");
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = null;
				try {
					object = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				dishes.add(object);
			}
		}
	}
	
	public final ArrayList<JSONObject> getDishes() {
		return dishes;
	}
	
	@Override
	public final void run() {
		try {
            JSONObject info = new JSONObject();
            info.put("diningID", diningId);
            
            ApiResponse apiResponse = HttpApi.request("diningDishesList", info, context);
            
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
