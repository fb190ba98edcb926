/*
 * Entry point for TCP API calls. It checks the context, the action name and whether the network is
 * reachable, then sends through one shared TcpClient and wraps the reply in an ApiResponse.
 * Failures come back as a code and message, not as exceptions: 9997 for no context, 9998 for an
 * empty action, 9999 for no network and 9996 for no usable reply.
 */
package com.zenlano.shenzhen.net;

import android.content.Context;
import android.util.Log;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.NetworkUtil;

import org.json.JSONObject;

public final class HttpApi {

	/**
	 * Built on the first call that passes the checks and reused afterwards. It keeps the session
	 * code and version name read at that moment.
	 */
	public static TcpClient client = null;

	public static ApiResponse request(String action,JSONObject requestBody, Context mContext) {

		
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
			e.printStackTrace();
		}

		if (client == null) {
			String imei = MyApplication.sessionCode;
			String version = AppUtils.getVersionName(mContext);
			String language = AppUtils.getLanguage(mContext);
			String project = mContext.getString(R.string.ApplicationArea);
			client = new TcpClient(imei, version);
		}
		
		// 执行请求
		final JSONObject result_json = client.request(action,requestBody);
		// A null result covers connect, timeout, framing and JSON parse failures alike.
		if (result_json == null) {
			apiResponse.setCode(9996);
			apiResponse.setMessage(mContext.getString(R.string.remote_error));
		} else {

			// head or body becomes null if the reply lacks it or it is not an object. No code is
			// set on success.
			apiResponse.setHead(result_json.optJSONObject("head"));
			apiResponse.setBody(result_json.optJSONObject("body"));

		}
		Log.i("NET", "result_json="+result_json);

		return apiResponse;
	}
}
