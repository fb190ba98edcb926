package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (stubs/server): the start and the home screen's pages. A device's followed flights are
 * the ones FlightDetailActions keeps for it (addAttention/delAttention); a device asking for them
 * first starts with data.json "followsNew". The version check compares head.version with
 * "appVersion".
 */
public class HomeActions {

	/** The last deviceInfo body of each device (head.imei). */
	public final Map<String, JSONObject> devices = new HashMap<String, JSONObject>();

	public JSONObject deviceInfo(Call c) throws Exception {
		devices.put(c.device(), c.body);
		return c.ok();
	}

	/** The flight ids the device follows. */
	static JSONArray follows(Call c) throws Exception {
		Map<String, Set<String>> all = c.server.area(FlightDetailActions.class).follows;
		if (!all.containsKey(c.device())) {
			Set<String> first = new LinkedHashSet<String>();
			JSONArray ids = c.server.data.getJSONArray("followsNew");
			for (int i = 0; i < ids.length(); i++) {
				first.add(ids.optString(i));
			}
			all.put(c.device(), first);
		}
		return new JSONArray(all.get(c.device()));
	}

	public JSONObject attentionFlightID(Call c) throws Exception {
		return c.ok().put("flightID", follows(c));
	}

	/** The followed flights, dated today, in the order followed. */
	public JSONObject attentionFlight_v1(Call c) throws Exception {
		JSONArray ids = follows(c);
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; ids != null && i < ids.length(); i++) {
			for (JSONObject f : c.items("flights")) {
				if (f.optString("flightID").equals(ids.optString(i))) {
					list.add(FlightActions.onDay(f, FlightActions.today()));
				}
			}
		}
		return c.ok().put("flightList", new JSONArray(list));
	}

	/** The home background for the screen size asked for. */
	public JSONObject mainImage(Call c) throws Exception {
		return c.ok().put("url", "http://a.port.example/img/home_" + c.str("width") + "x" + c.str("height") + ".png");
	}

	/** The promotion: its image for the screen size and the page it opens. */
	public JSONObject propaganda(Call c) throws Exception {
		JSONObject p = c.server.data.getJSONObject("propaganda");
		return c.ok().put("activityImg", p.getString("img") + "?w=" + c.str("width") + "&h=" + c.str("height"))
				.put("activityHtml", p.getString("html"));
	}

	/** The title of the newest message of the message list (data.json "messages"). */
	public JSONObject messageHome(Call c) throws Exception {
		JSONObject newest = null;
		for (JSONObject m : c.items("messages")) {
			if (newest == null || m.optString("addTime").compareTo(newest.optString("addTime")) > 0) {
				newest = m;
			}
		}
		return c.ok().put("msg", newest == null ? "" : newest.optString("title"));
	}

	public JSONObject autoCheckVersion(Call c) throws Exception {
		return version(c, false);
	}

	public JSONObject checkVersion(Call c) throws Exception {
		return version(c, true);
	}

	/**
	 * upIndex "1" with an alert offering the download when appVersion is newer than head.version,
	 * else "0" (the manual check then says so).
	 */
	private JSONObject version(Call c, boolean manual) throws Exception {
		JSONObject v = c.server.data.getJSONObject("appVersion");
		boolean newer = compare(v.getString("version"), c.head.optString("version")) > 0;
		JSONObject reply = c.ok().put("upIndex", newer ? "1" : "0").put("upContent", v.optString("content"))
				.put("url", v.optString("url"));
		if (newer) {
			JSONArray buttons = new JSONArray().put(new JSONObject().put("str", "以后再说")
					.put("msg2", new JSONObject().put("type", "cancel")))
					.put(JSONObject.NULL)
					.put(new JSONObject().put("str", "立即更新")
							.put("msg2", new JSONObject().put("type", "web").put("url", v.optString("url"))));
			reply.put("msg2", new JSONObject().put("type", "alert").put("title", "发现新版本 " + v.getString("version"))
					.put("content", v.optString("content")).put("buttons", buttons));
		} else if (manual) {
			reply.put("msg2", new JSONObject().put("type", "alert").put("content", "已是最新版本"));
		}
		return reply;
	}

	/** Compares dotted version numbers part by part. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = num(x, i) - num(y, i);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int num(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The services page's sections: data.json "serviceSections" names its entries of "services". */
	public JSONObject serverList(Call c) throws Exception {
		JSONArray sections = new JSONArray();
		for (JSONObject s : c.items("serviceSections")) {
			JSONArray names = s.getJSONArray("services"), entries = new JSONArray();
			for (int i = 0; i < names.length(); i++) {
				for (JSONObject service : c.items("services")) {
					if (service.optString("name").equals(names.getString(i))) {
						entries.put(service);
					}
				}
			}
			sections.put(new JSONObject().put("itemName", s.getString("itemName")).put("serverList", entries));
		}
		return c.ok().put("itemList", sections);
	}

	public JSONObject trafficList(Call c) throws Exception {
		return c.ok().put("itemList", c.server.data.getJSONArray("traffic"));
	}
}
