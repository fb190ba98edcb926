/*
 * Sends the chosen dish IDs and a dining order ID to the addLikeDishes endpoint via
 * HttpApi.request. The reply is discarded and nothing is posted to the handler, so callers learn
 * neither success nor failure.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;

import com.zenlano.shenzhen.net.HttpApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 餐饮喜好
 */
public final class AddLikeDishesTask implements Runnable {

	// 用来处理Task的主线程的handler
	private Handler handler;
	// 上下文对象
	private Context context;
	private JSONArray dishesIds;
	private String diningOrderId;

	/**
	 * 保存handler与context
	 * 
	 * @param handler
	 * @param context
	 */
	public AddLikeDishesTask(Handler handler, Context context,
			JSONArray dishesIds, String diningOrderId) {
		this.handler = handler;
		this.context = context;
		this.dishesIds = dishesIds;
		this.diningOrderId = diningOrderId;
	}

	@Override
	public synchronized void run() {

		try {
			JSONObject jsonObject = new JSONObject();
			// dishesID is sent as the JSON array itself, not as a string.
			jsonObject.put("dishesID", dishesIds);
			jsonObject.put("diningOrderID", diningOrderId);
			HttpApi.request("addLikeDishes", jsonObject, context);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
