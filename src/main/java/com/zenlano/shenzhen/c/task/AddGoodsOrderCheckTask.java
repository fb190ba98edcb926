/*
 * Asks the addGoodsOrderCheck endpoint, via HttpApi.request, to check a phone number and forwards
 * the result to the handler. run builds a one-field JSON body, blocks on the request, then picks
 * the message by result code. Each sending branch obtains its own Message.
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
 * Handler receives 310 on code 0, an empty 9999 when there is no network, and 311 otherwise. Both
 * 310 and 311 carry the reply's msg2 action.
 */
public final class AddGoodsOrderCheckTask implements Runnable {

	// 用来处理Task的主线程的handler
	private Handler handler;
	// 上下文对象
	private Context context;
	private String phone;

	/**
	 * 保存handler与context
	 * 
	 * @param handler
	 * @param context
	 */
	public AddGoodsOrderCheckTask(Handler handler,
            android.content.Context context, String phone) {
		this.handler = handler;
		this.context = context;
		this.phone = phone;
	}

	@Override
	public synchronized void run() {

		try {
			JSONObject jsonObject = new JSONObject();
			// A null phone removes the key, so the request then goes out with an empty body.
			jsonObject.put("phone", phone);
			ApiResponse result = HttpApi.request(
					"addGoodsOrderCheck", jsonObject, context);
			int code = result.getCode();
			if (code == 0) {
				Message msg = handler.obtainMessage();
				msg.what = 310;
				msg.obj = result.getData().optJSONObject("msg2");
				handler.sendMessage(msg);
			} else if (code == 9999) {
				handler.sendEmptyMessage(9999);
			} else {
				Message msg = handler.obtainMessage();
				msg.what = 311;
				msg.obj = result.getData().optJSONObject("msg2");
				handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			// A JSONException is logged and no message reaches the handler.
			e.printStackTrace();
		}
	}
}
