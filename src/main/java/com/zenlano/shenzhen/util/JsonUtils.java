/*
 * Builds JSONObject values. It parses a string that may be malformed, and copies a string map into
 * an object where comma-separated name=value values become nested objects.
 */
package com.zenlano.shenzhen.util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 为加工 Json 格式数据提供一组工具方法
 *
 */
public final class JsonUtils {
	/**
	 * 尝试性从一个字符串中生成一个 JSONObject
	 * @param json 字符串形式的 json 对象
	 * @return JSONObject 如果 json 是一个合法的 JSONObject 对象则生成一个 JSONObject，否则返回 null
	 */
	public static JSONObject parseJsonObject(String json) {
		JSONObject jo = null;
		// A null or malformed string gives null instead of throwing.
		if (json != null) {
			json = json.trim();
			try {
				jo = new JSONObject(json);
			} catch (JSONException e) {
			}
		}
		
		return jo;
	}
	
	public static JSONObject putMapIntoJson(JSONObject jobj, HashMap<String, String> params) throws JSONException{
		HashMap<String, String> nvps = params;
		Object[] urlKey = nvps.keySet().toArray();
		for (int i = 0; i < urlKey.length; i++) {
			String key = urlKey[i].toString();
			String value = nvps.get(urlKey[i]);
			HashMap<String, String> hashMap = new HashMap<String, String>();
			if (value != null) {
				// For example, "A=1,b=2" becomes {"a":"1","b":"2"}. Pieces without exactly one '='
				// are skipped, and a later duplicate name overwrites an earlier one.
				String[] entryset = value.split(",");
				for (int j = 0; j < entryset.length; j++) {
					String[] nv = entryset[j].split("=");
					if (nv.length == 2) {
						hashMap.put(nv[0].toLowerCase(), nv[1]);
					}
				}
			}
			
			// A value with no valid pairs is stored as plain text. For a null value, org.json's
			// put removes the key.
			if (hashMap.size() == 0)
				jobj.put(key, value);
			else
				jobj.put(key, new JSONObject(hashMap));
		}
		
		return jobj;
	}
}
