package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in (stubs/server): flight actions. data.json "flights" is a daily timetable: its times are
 * "HH:mm" ("+1 HH:mm" on the next day), and an answer dates them with the requested day (or today)
 * and adds their detail (FlightDetailActions).
 */
public class FlightActions {

	static final String[] TIMES = { "planStartTime", "planArriveTime", "predictStartTime", "predictArriveTime",
			"startTime", "arriveTime" };

	/** A copy of a timetable flight with its times on the given day (yyyy-MM-dd). */
	static JSONObject onDay(JSONObject flight, String day) throws Exception {
		JSONObject f = new JSONObject(flight.toString());
		for (String key : TIMES) {
			if (f.optString(key).length() > 0) {
				f.put(key, FlightDetailActions.dated(day, f.getString(key)));
			}
		}
		return f;
	}

	static String today() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
	}

	/**
	 * Flights by departure and arrival city code, a part of the flight number or of either airport's
	 * name (searchStr, as searchAll_v1 matches), day, or a scanned boarding-pass code that holds
	 * the flight number; empty criteria match all.
	 */
	public JSONObject flightSearch(Call c) throws Exception {
		String day = c.str("date").length() > 0 ? c.str("date") : today();
		String code = c.str("code").toUpperCase();
		String q = c.str("searchStr");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject f : c.items("flights")) {
			if ((c.str("startCity").length() == 0 || c.str("startCity").equals(f.optString("startCode")))
					&& (c.str("destCity").length() == 0 || c.str("destCity").equals(f.optString("arriveCode")))
					&& (Call.has(f, "flightNumber", q) || Call.has(f, "startDrome", q) || Call.has(f, "arriveDrome", q))
					&& (code.length() == 0 || code.contains(f.optString("flightNumber")))) {
				found.add(FlightDetailActions.detailed(c, onDay(f, day), day));
			}
		}
		return c.ok().put("flightList", new org.json.JSONArray(found));
	}
}
