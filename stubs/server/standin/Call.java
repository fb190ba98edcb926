package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One request to the stand-in (stubs/server): its action, head and body, with the helpers the
 * areas' actions use to build their reply bodies.
 */
public final class Call {
	public final StandIn server;
	public final String action;
	public final JSONObject head, body;

	Call(StandIn server, JSONObject head, JSONObject body) {
		this.server = server;
		this.head = head;
		this.body = body;
		this.action = head.optString("action");
	}

	/** The device that sent the request (head.imei). */
	public String device() {
		return head.optString("imei");
	}

	/** A body value as text ("" when absent). */
	public String str(String key) {
		return body.optString(key, "");
	}

	/**
	 * A reply body with the given code in both styles the app reads: code2 (a string, for
	 * airport.api) and code (a number, for the app's ApiResponse).
	 */
	public JSONObject reply(int code) throws JSONException {
		return new JSONObject().put("code2", String.valueOf(code)).put("code", code);
	}

	/** A success body; the action puts its payload keys on it. */
	public JSONObject ok() throws JSONException {
		return reply(0);
	}

	/** A refusal: code 1 with the text as message and as an alert in msg2. */
	public JSONObject refuse(String alert) throws JSONException {
		return refuse(1, alert);
	}

	public JSONObject refuse(int code, String alert) throws JSONException {
		return reply(code).put("message", alert)
				.put("msg2", new JSONObject().put("type", "alert").put("content", alert));
	}

	/** The objects of a data file list (empty when the key is absent). */
	public List<JSONObject> items(String key) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray array = server.data.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optJSONObject(i));
		}
		return list;
	}

	/** The item of a data list whose key equals value, or null. */
	public JSONObject find(String list, String key, String value) {
		for (JSONObject item : items(list)) {
			if (item.optString(key).equals(value)) {
				return item;
			}
		}
		return null;
	}

	/** A success body holding every key of item. */
	public JSONObject okWith(JSONObject item) throws JSONException {
		JSONObject reply = ok();
		for (Iterator<String> keys = item.keys(); keys.hasNext();) {
			String key = keys.next();
			reply.put(key, item.get(key));
		}
		return reply;
	}

	/** True when query is empty or the item's key holds it (ignoring case). */
	public static boolean has(JSONObject item, String key, String query) {
		return query.length() == 0 || item.optString(key).toLowerCase().contains(query.toLowerCase());
	}

	/**
	 * Puts one page of items under key on reply, with totalCount and totalPages (and totalPage),
	 * by the request's pageNum (or pageNumber) and pageSize (default 10).
	 */
	public JSONObject page(JSONObject reply, String key, List<JSONObject> items) throws JSONException {
		int size = Math.max(1, body.optInt("pageSize", 10));
		int page = Math.max(1, body.optInt("pageNum", body.optInt("pageNumber", 1)));
		JSONArray out = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
			out.put(items.get(i));
		}
		int pages = (items.size() + size - 1) / size;
		return reply.put(key, out).put("totalCount", items.size()).put("totalPages", pages).put("totalPage", pages);
	}
}
