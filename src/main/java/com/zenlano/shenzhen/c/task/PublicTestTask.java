/*
 * Submits a phone number and a piece of feedback text to the publicTest request and reports the
 * result to the handler without parsing any data. Codes 702 and 704 are forwarded with the
 * server's message string as the payload. Code 0 becomes an empty 100, 9999 is passed on, and
 * anything else becomes 200.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class PublicTestTask implements Runnable {
	private Handler handler;
	private Context context;
	private String phone;
	private String idea;

	public PublicTestTask(Handler handler, Context context, String phone, String idea) {
		this.handler = handler;
		this.context = context;
		this.phone = phone;
		this.idea = idea;
	}
	
	@Override
	public final synchronized void run() {
		try {
            JSONObject info = new JSONObject();
            info.put("phone", phone);
            info.put("idea", idea);
            
            ApiResponse apiResponse = HttpApi.request("publicTest", info, context);

            int code = apiResponse.getCode();
            if (code == 0) {
                handler.sendEmptyMessage(100);
            } else if (code == 702) {
            	Message msg = handler.obtainMessage();
            	msg.obj = apiResponse.getMessage();
            	msg.what = 702;
            	handler.sendMessage(msg);
            } else if (code == 704) {
            	Message msg = handler.obtainMessage();
            	msg.obj = apiResponse.getMessage();
            	msg.what = 704;
            	handler.sendMessage(msg);
            }else if (code == 9999) {
                handler.sendEmptyMessage(9999);
            } else {
                handler.sendEmptyMessage(200);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
}
