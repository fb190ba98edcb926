/*
 * Runs the same checks with the same error codes as the TCP entry point, then sends an action with
 * an empty body through a UdpClient held by this instance. A reply becomes an ApiResponse with its
 * head and body. A null reply becomes code 9996 with the remote-error message.
 */
package com.zenlano.shenzhen.net;

import android.content.Context;
import android.util.Log;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.NetworkUtil;

import org.json.JSONObject;

public final class UdpRequester {
	/**
	 * Created on the first request that passes the checks and kept for later calls on this
	 * requester.
	 */
	public UdpClient udpClient = null;

	public final ApiResponse request(String action,Context mContext) {
		
		ApiResponse apiResponse = new ApiResponse();
		
		try {

			if (mContext == null) {
				apiResponse.setCode(9997);
				apiResponse.setMessage("Context is null");
				return apiResponse;
			}

			if(action == null || action.length() == 0){
				apiResponse.setCode(9998);
				apiResponse.setMessage("action is null");
				return apiResponse;
			}

			// 如果网络不通
			if (!NetworkUtil.isNetworkAvailable(mContext)) {
				apiResponse.setCode(9999);
				apiResponse.setMessage(mContext.getString(R.string.bad_net));
				return apiResponse;
			}

		} catch (Exception e) {
		}

		if (udpClient == null) {
			String imei = MyApplication.sessionCode;
			String ct = mContext.getString(R.string.ApplicationArea);
			try {
				udpClient = new UdpClient(imei, ct);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// 执行请求
		JSONObject result_json = udpClient.request(action);
		if (result_json == null) {
			apiResponse.setCode(9996);
			apiResponse.setMessage(mContext.getString(R.string.remote_error));
		} else {
			JSONObject body_obj = result_json.optJSONObject("body");
			apiResponse.setHead(result_json.optJSONObject("head"));
			apiResponse.setBody(result_json.optJSONObject("body"));

			// The code is read only for the log, and a body without one logs as 0.
			String code = body_obj.optString("code","0");
			Log.i("UDP", "UDP_CODE="+code);
		}
		Log.i("UDP", "UDP_RESULT_JSON="+result_json);
		
		return apiResponse;
	}

}
