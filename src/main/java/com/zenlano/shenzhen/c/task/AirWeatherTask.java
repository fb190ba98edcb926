/*
 * Fetches weather for one city from the airWeather endpoint and keeps the parsed pieces in fields
 * that callers read through the getters. run sends the city and calls parseResponse on the reply
 * before looking at the code. It then posts 102, 9999 or 103 with no payload, so the handler must
 * read the getters of this same instance. parseResponse copies the cityWeather, index and
 * futureWeather arrays into lists and gathers wind, sun and current-weather strings into three
 * JSON objects.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AirWeatherTask implements Runnable {
	
    private Handler handler;
	private Context context;
	private JSONObject currentWeather;
	private JSONObject windInfo;
	private JSONObject sunInfo;
	/**
	 * These lists are created once and never cleared, so a second run appends to what the first
	 * left.
	 */
	private ArrayList<JSONObject> cityWeather;
	private ArrayList<JSONObject> futureWeather;
	private ArrayList<JSONObject> indexList;
	private int totalPages;
	private int totalCount;
	private String city;
	
	public AirWeatherTask(Handler handler, android.content.Context context, String city) {
		this.handler = handler;
		this.context = context;
		this.city = city;
		currentWeather = new JSONObject();
		windInfo = new JSONObject();
		sunInfo = new JSONObject();
		cityWeather = new ArrayList<JSONObject>();
		futureWeather = new ArrayList<JSONObject>();
		indexList = new ArrayList<JSONObject>();
	}

	private void parseResponse(ApiResponse result) {
		// Both fall back to -1 when the key is missing or not a number.
		totalPages = result.getData().optInt("totalPages", -1);
		totalCount = result.getData().optInt("totalCount", -1);
		JSONObject jsonObject = result.getData();
		JSONArray jsonArray = jsonObject.optJSONArray("cityWeather");
		// A missing or empty array leaves the list unchanged; entries that are not objects are
		// logged and skipped, so list positions can differ from array positions.
		if (jsonArray != null && jsonArray.length() != 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2 = null;
				try {
					jsonObject2 = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				cityWeather.add(jsonObject2);
			}
		}
		// 指数
		jsonArray = jsonObject.optJSONArray("index");
		if (jsonArray != null && jsonArray.length() != 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2 = null;
				try {
					jsonObject2 = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				indexList.add(jsonObject2);
			}
		}
		// 未来天气
		jsonArray = jsonObject.optJSONArray("futureWeather");
		if (jsonArray != null && jsonArray.length() != 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject2 = null;
				try {
					jsonObject2 = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					continue;
				}
				futureWeather.add(jsonObject2);
			}
		}
		// 风向湿度
		try {
			// Every value defaults to "", so each of the three objects holds all its keys even
			// when the reply lacks them; cuttentTEM keeps that spelling on both sides.
			String windD = jsonObject.optString("windDirection", "");
			String windP = jsonObject.optString("windPower", "");
			String h = jsonObject.optString("humidity", "");
			windInfo.put("windDirection", windD);
			windInfo.put("windPower", windP);
			windInfo.put("humidity", h);
			// 日出日落
			String sr = jsonObject.optString("sunrise", "");
			String ss = jsonObject.optString("sunset", "");
			sunInfo.put("sunrise", sr);
			sunInfo.put("sunset", ss);
			// 当前天气状态
			String wi = jsonObject.optString("weatherIcon", "");
			String ws = jsonObject.optString("weatherStr", "");
			String mi = jsonObject.optString("minTEM", "");
			String ma = jsonObject.optString("maxTEM", "");
			String ct = jsonObject.optString("cuttentTEM", "");
			String currentTData = jsonObject.optString("dataTime", "");
			currentWeather.put("weatherIcon", wi);
			currentWeather.put("weatherStr", ws);
			currentWeather.put("minTEM", mi);
			currentWeather.put("maxTEM", ma);
			currentWeather.put("cuttentTEM", ct);
			currentWeather.put("dataTime", currentTData);
			
		} catch (Exception e) {
		}

	}

	
	public ArrayList<JSONObject> getCityWeather() {
		return cityWeather;
	}

	public ArrayList<JSONObject> getIndexList() {
		return indexList;
	}

	public ArrayList<JSONObject> getFutureWeather() {
		return futureWeather;
	}

	public JSONObject getCurrentWeather() {
		return currentWeather;
	}

	public JSONObject getWindInfo() {
		return windInfo;
	}

	public JSONObject getSunInfo() {
		return sunInfo;
	}

	/**
	 * 获取天气信息
	 */
	@Override
	public void run() {
		try {
			// 格式化发送的JSON对象
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("city", city);
			ApiResponse result = HttpApi.request("airWeather",
					jsonObject, context);
			// Parsing runs before the code check, so the lists fill from any reply that carries
			// data. If getData returns null, the exception is caught below and no message is sent.
			parseResponse(result);
			int code = result.getCode();
			if (code == 0) {
				Message msg = handler.obtainMessage();
				// 102 carries no object; results are read through the getters.
				msg.what = 102;
				handler.sendMessage(msg);
			} else if (code == 9999) {
				handler.sendEmptyMessage(9999);
			} else {
				handler.sendEmptyMessage(103);
			}

		} catch (Exception e) {
			// 捕获异常
			e.printStackTrace();
		}
	}
}
