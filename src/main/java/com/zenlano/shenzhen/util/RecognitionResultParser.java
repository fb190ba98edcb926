/*
 * Joins the first candidate word of each segment in a speech recognition JSON result. Each entry
 * of the ws array adds the w string of its cw array's first element.
 */
package com.zenlano.shenzhen.util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 语音识别结果解析类
 *
 */
public final class RecognitionResultParser {
	public static String parseRecognitionResult(String json) {
		StringBuffer result = new StringBuffer();
		try {
			JSONTokener tokener = new JSONTokener(json);
			JSONObject joResult = new JSONObject(tokener);
			JSONArray words = joResult.getJSONArray("ws");
			for (int j = 0; j < words.length(); j++) {
				JSONArray items = words.getJSONObject(j).getJSONArray("cw");
				JSONObject obj = items.getJSONObject(0);
				result.append(obj.getString("w"));
			}
		} catch (Exception e) {
			// On any parse error, the words gathered so far are returned, or an empty string if
			// none were.
			e.printStackTrace();
		}
		return result.toString();
	}
}
