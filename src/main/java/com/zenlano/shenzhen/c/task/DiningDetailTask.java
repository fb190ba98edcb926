/*
 * Fetches the detail of one dining place by id and reshapes it for display. run sends the id to
 * HttpApi, parseResponse copies selected fields into detail under new keys and collects the dishes
 * array, and then the handler is told the outcome. detail and dishes are filled before the
 * response code is checked. Message 100 carries the raw response data rather than the reshaped
 * detail, code 9999 is passed on unchanged, and every other code is sent as 200.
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

public final class DiningDetailTask implements Runnable {
	private Handler handler;
	private Context context;
	private String diningId;
	
	private ArrayList<JSONObject> dishes;
	private JSONObject detail;

	public DiningDetailTask(Handler handler, Context context, String diningId) {
		this.handler = handler;
		this.context = context;
		this.diningId = diningId;
		dishes = new ArrayList<JSONObject>();
		detail = new JSONObject();
	}
	
	/**
	 * Several keys are renamed on the way in: name becomes diningName, hours becomes
	 * businessHours, img becomes diningImage and phone becomes privateRoomPhone. Missing strings
	 * default to an empty string, canOrder to -1 and securityArea to 0.
	 */
	private void parseResponse(ApiResponse apiResponse) {
		JSONObject jsonObject = apiResponse.getData();
	    String diningName = jsonObject.optString("name", "");
	    String category = jsonObject.optString("category", "");
	    String businessHours = jsonObject.optString("hours", "");
	    String moneyType = jsonObject.optString("moneyType", "");
	    String cardType = jsonObject.optString("cardType", "");
	    String place = jsonObject.optString("place", "");
	    JSONObject map = jsonObject.optJSONObject("map");
	    String diningImage = jsonObject.optString("img", "");
	    String info = jsonObject.optString("info", "");
	    String privateRoomPhone = jsonObject.optString("phone", "");
	    int canOrder = jsonObject.optInt("canOrder", -1);
	    int securityArea = jsonObject.optInt("securityArea", 0);
	    
	    try {
	        detail.put("diningName", diningName);
	        detail.put("category", category);
	        detail.put("businessHours", businessHours);
	        detail.put("moneyType", moneyType);
	        detail.put("cardType", cardType);
	        detail.put("place", place);
	        // When the data has no map object, optJSONObject gives null, and put with a null value
	        // removes the key, so detail then has no map entry at all.
	        detail.put("map", map);
	        detail.put("diningImage", diningImage);
	        detail.put("info", info);
	        detail.put("privateRoomPhone", privateRoomPhone);
	        detail.put("canOrder", canOrder);
	        detail.put("securityArea", securityArea);
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }
	    
	    // Dish entries that are not JSON objects are skipped, and the rest are appended in their
	    // original order.
	    JSONArray array = jsonObject.optJSONArray("dishes");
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
	
	/**
	 * Returns the task's own object, not a copy, so a caller's changes to it show up here.
	 */
	public final JSONObject getDetail() {
	    return detail;
	}
	
	@Override
	public final void run() {
		try {
            JSONObject info = new JSONObject();
            info.put("diningID", diningId);
            
            ApiResponse apiResponse = HttpApi.request("diningDetail", info, context);
            
            parseResponse(apiResponse);
            
            int code = apiResponse.getCode();
            if (code == 0) {
                Message msg = handler.obtainMessage();
                msg.obj = apiResponse.getData();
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
