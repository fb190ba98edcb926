/*
 * Submits a dining order to the addDiningOrder endpoint through HttpApi.request and reports the
 * outcome to the handler. The constructor only stores the order fields; run packs them into one
 * JSON object and blocks until the reply arrives. Since run is synchronized on the task, two
 * threads running one instance send the order twice in sequence, not in parallel.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加餐饮订单
 */
public final class AddDiningOrderTask implements Runnable {

	// 用来处理Task的主线程的handler
	private Handler handler;
	private Context context;
	private String diningId;
	private String name;
	private String userId;
	private String phone;
	private String checkCode;
	/**
	 * Sent as a JSON number, unlike the string fields.
	 */
	private int number;
	private String repastDate;

	/**
	 * 保存handler与context
	 * 
	 * @param handler
	 * @param context
	 */
	public AddDiningOrderTask(Handler handler,
            android.content.Context context, String diningId, String name, String userId,
            String phone, String checkCode, int number, String repastDate) {
		this.handler = handler;
		this.context = context;
		this.diningId = diningId;
		this.name = name;
		this.userId = userId;
		this.phone = phone;
		this.checkCode = checkCode;
		this.number = number;
		this.repastDate = repastDate;
	}

	/**
	 * Synchronized on the task instance. On code 0 the handler gets 100 with the response data, on
	 * 9999 an empty message, and otherwise 200 with the reply's msg2 action.
	 */
	@Override
	public synchronized void run() {
		try {
			JSONObject jsonObject = new JSONObject();
			// Keys use the server's spelling (diningID, userID); a null field is removed by put
			// rather than sent.
			jsonObject.put("diningID", diningId);
			jsonObject.put("name", name);
			jsonObject.put("userID", userId);
			jsonObject.put("phone", phone);
			jsonObject.put("checkCode", checkCode);
			jsonObject.put("number", number);
			jsonObject.put("repastDate", repastDate);
			ApiResponse result = HttpApi.request("addDiningOrder",
					jsonObject, context);
			int code = result.getCode();
			Message msg = handler.obtainMessage();

			if (code == 0) {
				msg.what = 100;
				msg.obj = result.getData();
				handler.sendMessage(msg);
			} else if (code == 9999) {
				handler.sendEmptyMessage(9999);
			} else {
				msg.what = 200;
				msg.obj = result.getData().optJSONObject("msg2");
				handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			// A failure while building the JSON ends run with no message to the handler, so the
			// caller must not wait for one.
			e.printStackTrace();
		}
	}
}
