/*
 * Sends a named request with string parameters through HttpRequest rather than HttpApi, logs the
 * response code, and tells the handler the result. Code 0 sends 10015 with the response data, 9999
 * is passed on, and any other code sends 10016.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.c.http.HttpRequest;
import com.zenlano.shenzhen.util.LogUtils;

import java.util.HashMap;

public final class RequestTask implements Runnable {
	private Handler handler;
	private Context context;
	
	private String requestName;
	private HashMap<String, String> params;
	
	public RequestTask(Handler handler, Context context, String requestName, HashMap<String, String> params) {
		this.handler = handler;
		this.context = context;
		this.requestName = requestName;
		this.params = params;
	}
	
	@Override
	public final synchronized void run() {
		try {
			ApiResponse apiResponse = new HttpRequest(requestName, params, context).execute();
			int code = apiResponse.getCode();
			LogUtils.logError("loading", "code=" + code);
			if (code == 0) {
				Message msg = handler.obtainMessage();
				msg.what = 10015;
				msg.obj = apiResponse.getData();
				handler.sendMessage(msg);
			} else if (code == 9999) {
				handler.sendEmptyMessage(9999);
			} else {
				handler.sendEmptyMessage(10016);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
