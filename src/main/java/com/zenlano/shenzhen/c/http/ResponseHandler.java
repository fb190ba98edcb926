/*
 * Turns the string from HttpExecutor into fields of the owning HttpRequest's ApiResponse. When
 * parsing yields null, code 10001 is set. code2 10002 and 10003 become timeout codes and messages.
 * Every other object, including the 10004 and 10006 markers, is stored as data.
 */
package com.zenlano.shenzhen.c.http;

import com.zenlano.shenzhen.util.JsonUtils;
import com.zenlano.shenzhen.util.LogUtils;

import org.json.JSONObject;

final class ResponseHandler implements HttpCallback {
	final HttpRequest outer;
	ResponseHandler(HttpRequest request){
		this.outer = request;
		
	}
	@Override
	public final void onResponse(String response) {
		try {
			JSONObject jsonObject = JsonUtils.parseJsonObject(response);
			if (jsonObject == null) {
				outer.result.setCode(10001);
				outer.result.setMessage("网络异常,获取网络数据失败");
			} else {
				LogUtils.logError("http", "responsejJsonObject="+jsonObject.toString());
				// A missing code2 gives -1, which falls to the default branch like a normal reply.
				int code = jsonObject.optInt("code2", -1);
				switch (code) {
				case 10002:
					outer.result.setCode(10002);
					outer.result.setMessage("请求超时异常");
					break;
				case 10003:
					outer.result.setCode(10003);
					outer.result.setMessage("连接超时异常");
					break;
				default:
					//设置错误提示信息
					String msgStr = jsonObject.optString("msg", "");
					if(msgStr != null && msgStr.length() != 0){
						jsonObject.put("message", msgStr);
					}	
					outer.result.setData(jsonObject);
					break;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
