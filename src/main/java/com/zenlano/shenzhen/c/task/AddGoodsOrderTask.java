/*
 * Places a goods order through the addGoodsOrder endpoint of HttpApi.request and tells the handler
 * the outcome. The constructor stores the store ID, the two JSON arrays of goods IDs and numbers,
 * and the contact fields. run sends them as one JSON object. It sends 100 on code 0, an empty 9999
 * on code 9999, and 200 otherwise.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AddGoodsOrderTask implements Runnable {
	private JSONArray goodsIds;
	private JSONArray numbers;
	private String storeId;
	private String name;
	private String userId;
	private String phone;
	private String checkCode;
	private String pickupDate;
    private Handler handler;
    private Context context;

	public AddGoodsOrderTask(Handler handler, android.content.Context context, String storeId,
			JSONArray goodsIds, JSONArray numbers, String name, String userId,
			String phone, String checkCode, String pickupDate) {
		this.handler = handler;
		this.context = context;
		this.storeId = storeId;
		this.goodsIds = goodsIds;
		this.numbers = numbers;
		this.name = name;
		this.userId = userId;
		this.phone = phone;
		this.checkCode = checkCode;
		this.pickupDate = pickupDate;
	}

	@Override
	public synchronized void run() {

		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("storeID", storeId);
			// The arrays are nested as given, so goodsID and number stay JSON arrays in the body;
			// their lengths are not compared.
			jsonObject.put("goodsID", goodsIds);
			jsonObject.put("number", numbers);
			jsonObject.put("name", name);
			jsonObject.put("userID", userId);
			jsonObject.put("phone", phone);
			jsonObject.put("checkCode", checkCode);
			jsonObject.put("pickupDate", pickupDate);
			ApiResponse result = HttpApi.request("addGoodsOrder",
					jsonObject, context);
			int code = result.getCode();
			Message msg = handler.obtainMessage();
			// obj is set before branching, so both 100 and 200 carry the reply's msg2 action.
			msg.obj = result.getData().optJSONObject("msg2");
			if (code == 0) {
				msg.what = 100;
				handler.sendMessage(msg);
			} else if (code == 9999) {
				handler.sendEmptyMessage(9999);
			} else {
				msg.what = 200;
				handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			// Logged only; the handler gets no message in this case.
			e.printStackTrace();
		}
	}
}
