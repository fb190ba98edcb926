package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (stubs/server): flight detail, follows and weather. data.json "flightDetails" holds,
 * by flightID, what the detail adds to a "flights" timetable entry (gates, belts, weather at both
 * ends, stops, events, messages); "weather" holds each city's conditions and forecast and the
 * life indices. Follows are kept per device (head.imei).
 */
public class FlightDetailActions {

	/** The flightIDs each device follows. */
	public final Map<String, Set<String>> follows = new HashMap<String, Set<String>>();

	/** A timetable time on a day: "HH:mm" is on that day, "+1 HH:mm" on the day after. */
	static String dated(String day, String time) throws Exception {
		if (!time.startsWith("+1 ")) {
			return day + " " + time;
		}
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
		return f.format(new java.util.Date(f.parse(day).getTime() + 86400000L)) + " " + time.substring(3);
	}

	/**
	 * A dated flight with its detail: the "flightDetails" entry's fields, the route (departure,
	 * stops, arrival) as flightLineList, the times of events and messages dated too.
	 */
	static JSONObject detailed(Call c, JSONObject flight, String day) throws Exception {
		JSONObject more = c.server.data.getJSONObject("flightDetails").optJSONObject(flight.getString("flightID"));
		JSONArray line = new JSONArray().put(new JSONObject().put("drome", flight.optString("startDrome"))
				.put("time", flight.optString("planStartTime")));
		for (Iterator<String> keys = more.keys(); keys.hasNext();) {
			String key = keys.next();
			JSONArray list = more.optJSONArray(key);
			if (list == null) {
				flight.put(key, more.get(key));
				continue;
			}
			JSONArray out = new JSONArray();
			for (int i = 0; i < list.length(); i++) {
				JSONObject item = new JSONObject(list.getJSONObject(i).toString());
				out.put(item.put("time", dated(day, item.getString("time"))));
				if (key.equals("stops")) {
					line.put(item);
				}
			}
			flight.put(key, out);
		}
		flight.remove("stops");
		return flight.put("flightLineList", line.put(new JSONObject().put("drome", flight.optString("arriveDrome"))
				.put("time", flight.optString("planArriveTime"))));
	}

	/** The flight of this id, dated today with its detail; null when there is none. */
	static JSONObject find(Call c, String flightID) throws Exception {
		JSONObject f = c.find("flights", "flightID", flightID);
		String day = FlightActions.today();
		return f == null ? null : detailed(c, FlightActions.onDay(f, day), day);
	}

	public JSONObject flightDetail(Call c) throws Exception {
		JSONObject flight = find(c, c.str("flightID"));
		if (flight == null) {
			return c.refuse("没有这个航班");
		}
		return c.okWith(flight);
	}

	public JSONObject addAttention(Call c) throws Exception {
		if (find(c, c.str("flightID")) == null) {
			return c.refuse("没有这个航班");
		}
		if (!follows.containsKey(c.device())) {
			follows.put(c.device(), new HashSet<String>());
		}
		follows.get(c.device()).add(c.str("flightID"));
		return c.ok();
	}

	public JSONObject delAttention(Call c) throws Exception {
		if (follows.containsKey(c.device())) {
			follows.get(c.device()).remove(c.str("flightID"));
		}
		return c.ok();
	}

	/**
	 * The weather of a city code ("" is the airport's own city): its conditions at the top level,
	 * its forecast, the life indices and every city's day range.
	 */
	public JSONObject airWeather(Call c) throws Exception {
		JSONObject weather = c.server.data.getJSONObject("weather");
		String code = c.str("city").length() > 0 ? c.str("city") : weather.getString("home");
		JSONObject reply = null;
		JSONArray cities = new JSONArray();
		for (int i = 0; i < weather.getJSONArray("cities").length(); i++) {
			JSONObject city = weather.getJSONArray("cities").getJSONObject(i);
			cities.put(new JSONObject().put("city", city.get("city")).put("weatherIcon", city.get("weatherIcon"))
					.put("minTEM", city.get("minTEM")).put("maxTEM", city.get("maxTEM")));
			if (city.getString("code").equals(code)) {
				reply = new JSONObject(city.toString());
			}
		}
		if (reply == null) {
			return c.refuse("没有这个城市的天气");
		}
		JSONObject ok = c.okWith(reply);
		String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
		return ok.put("cityWeather", cities).put("index", weather.get("index")).put("dataTime", now);
	}
}
