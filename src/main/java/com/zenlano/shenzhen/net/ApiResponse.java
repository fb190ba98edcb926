package com.zenlano.shenzhen.net;

import org.json.JSONObject;

/**
 * 接口返回结果. HttpApi and UdpRequester hand in the reply's head and body; c.http.ResponseHandler
 * hands in the whole port.jsp reply as data. The data is the body itself (the tasks read their
 * lists and fields, e.g. storeList, diningOrderID, msg2, at its top level), the code is its "code"
 * (0 = success, as the tasks test it; UdpRequester logs the same key) or else its "code2" (the
 * codes HttpExecutor makes up, e.g. 10006 for a redirect), and the message is its "message"
 * (ResponseHandler copies "msg" there). The code stays 0 until a reply or a caller sets it, and
 * the data is an empty object until a reply comes, so a task can read it before checking the code.
 */
public final class ApiResponse {

	private int code = 0;
	private String message;
	private JSONObject head;
	private JSONObject data = new JSONObject();

	public final int getCode() {
		return code;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final void setHead(JSONObject head) {
		this.head = head;
	}

	public final void setBody(JSONObject body) {
		if (body != null) {
			setData(body);
		}
	}

	public final void setData(JSONObject data) {
		this.data = data;
		this.code = data.optInt("code", data.optInt("code2", 0));
		this.message = data.optString("message", message);
	}

	public final JSONObject getData() {
		return data;
	}

	public final JSONObject getJson() {
		return data;
	}

	public final int getTotalCount() {
		return data.optInt("totalCount", -1);
	}

	public final String getFlightId() {
		return data.optString("flightID", null);
	}
}
