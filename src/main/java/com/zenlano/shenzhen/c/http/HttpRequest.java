/*
 * Checks a request's inputs, runs it through HttpExecutor and returns the ApiResponse that
 * ResponseHandler fills in. execute checks in order: null context gives 9997, an empty URL 10000,
 * and no network 9999. It then logs the parameters as JSON and uses GET for the configured version
 * URL and POST for every other URL. Because execute2 blocks until the callback has run, result is
 * complete when execute returns.
 */
package com.zenlano.shenzhen.c.http;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.util.JsonUtils;
import com.zenlano.shenzhen.util.NetworkUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 */
public final class HttpRequest {
	private String url;

	private HashMap<String, String> params;

	/**
	 * Shared with ResponseHandler, which writes into it; every execute call on this instance
	 * returns this same object.
	 */
	ApiResponse result = new ApiResponse();

	private Context context;

	private Resources resources;

	public HttpRequest(String url, HashMap<String, String> params,
            android.content.Context context) {
		this.url = url;
		// A null map is replaced by an empty one so the JSON logging and request building work on
		// an empty map.
		this.params = params == null ? new HashMap<String, String>() : params;
		this.context = context;
		if (context != null) {
			this.resources = context.getResources();
		}
	}

	public final ApiResponse execute() {
		if (context == null) {
			result.setCode(9997);
			result.setMessage("Context is null");
			return result;
		}
		// url空停止请求
		if (url == null || url.length() == 0) {
			result.setCode(10000);
			result.setMessage("url is null");
			return result;
		}

		// 判断网络连接情况
		if (!NetworkUtil.isNetworkAvailable(context)) {
			 result.setCode(9999);
			 result.setMessage("无网络连接");
			 return result;
		}

		String sendString = null;
		// 网络请求信息打印
		try {
			JSONObject json = new JSONObject();
			JsonUtils.putMapIntoJson(json, params);
			sendString = url;
			Log.i("http", "send url :" + sendString);
			// sendString is reused, first for the URL and then for the parameters as JSON, only to
			// feed the two log lines.
			sendString = json.toString();
			Log.i("http", "send info :" + sendString);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final ResponseHandler responseHandler = new ResponseHandler(this);
		HttpExecutor httpExecutor = new HttpExecutor();
		// 判断Url，Url不一样，网络方式不同
		if (url.equals(MyApplication.getInstance().getString(R.string.version))) {
			httpExecutor.execute2(url, params, HttpMethod.GET,
                    responseHandler);
		} else {
			httpExecutor.execute2(url, params, HttpMethod.POST,
                    responseHandler);
		}
		return result;
	}
}
