/*
 * Loads the goods of one store together with its purchase limit. run sends storeID to HttpApi,
 * parseResponse fills goods and the limit fields, and the handler gets an empty 100, 9999 or 200
 * by response code. Since the message carries no data, the getters are read after 100 arrives.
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

public final class StoreGoodsTask implements Runnable {
	private Handler handler;
	private Context context;
	private String storeId;
	
	private List<JSONObject> goods;
	private String maxGoodsCountPrompt;
	private int maxGoodsCount;
	private int securityArea;

	public StoreGoodsTask(Handler handler, Context context, String storeId) {
		this.handler = handler;
		this.context = context;
		this.storeId = storeId;
		goods = new ArrayList<JSONObject>();
	}
	
	/**
	 * The prompt, maximum count and securityArea are read only when goodsList is present and
	 * non-empty. Otherwise they keep their current values, which on a new task are null, 0 and 0.
	 */
	private void parseResponse(ApiResponse apiResponse) {
		JSONArray array = apiResponse.getData().optJSONArray("goodsList");
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = null;
				try {
					object = array.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				goods.add(object);
			}
			maxGoodsCountPrompt = apiResponse.getData().optString("maxGoodsCountPrompt", "");
			// A missing maxGoodsCount or securityArea defaults to 0, and a missing prompt to an
			// empty string.
			maxGoodsCount = apiResponse.getData().optInt("maxGoodsCount", 0);
			securityArea = apiResponse.getData().optInt("securityArea", 0);
		}
	}
	
	/**
	 * Returns the task's own list, not a copy. Nothing in this class clears it, so entries from
	 * repeated runs of the same task accumulate.
	 */
	public final List<JSONObject> getGoods() {
		return goods;
	}
	
	public final int getSecurityArea() {
	    return securityArea;
	}
	
	public final int getMaxGoodsCount() {
        return maxGoodsCount;
    }
	
	public final String getMaxGoodsCountPrompt() {
        return maxGoodsCountPrompt;
    }
	
	@Override
	public final void run() {
		try {
            JSONObject info = new JSONObject();
            info.put("storeID", storeId);
            
            ApiResponse apiResponse = HttpApi.request("storeGoodsList", info, context);
            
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
