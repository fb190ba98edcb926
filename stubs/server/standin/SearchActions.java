package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (stubs/server): the keyword searches, the restaurant list, the food and shopping home
 * pages, lost and found and the airport bus lists, over data.json "flights", "stores",
 * "storeKinds", "dinings", "diningKinds", "homeAdverts", "homeCommend" (the recommended ids),
 * "services", "lostItems", "lostPhone" and "busRoutes". A team of 3 (the one the home pages ask
 * for) stands for every team.
 */
public class SearchActions {

	/** The items of a data list whose name holds the query (all of them for an empty query). */
	static List<JSONObject> named(Call c, String list, String query) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject item : c.items(list)) {
			if (Call.has(item, "name", query)) {
				found.add(item);
			}
		}
		return found;
	}

	/** The items of a data list in the request's team and, unless kindID is empty or "0", of its kind. */
	static List<JSONObject> ofTeam(Call c, String list, String kindID) {
		int team = c.body.optInt("team");
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject item : c.items(list)) {
			if ((team == 3 || item.optInt("team") == team)
					&& (kindID.length() == 0 || kindID.equals("0") || kindID.equals(item.optString("kindID")))) {
				found.add(item);
			}
		}
		return found;
	}

	/** A home page: advert banners, the team's recommended items and one card per kind. */
	static JSONObject home(Call c, String list, String kinds, String cardKey) throws Exception {
		JSONArray commend = new JSONArray();
		String ids = c.server.data.getJSONArray("homeCommend").toString();
		for (JSONObject item : ofTeam(c, list, "")) {
			if (ids.contains("\"" + item.optString("storeID", item.optString("diningID")) + "\"")) {
				commend.put(item);
			}
		}
		JSONArray kind = new JSONArray();
		for (JSONObject k : c.items(kinds)) {
			kind.put(new JSONObject(k.toString()).put(cardKey, new JSONArray(ofTeam(c, list, k.getString("kindID")))));
		}
		return c.ok().put("advert", c.server.data.getJSONArray("homeAdverts")).put("commend", commend).put("kind", kind);
	}

	/** Flights, services, stores and restaurants whose names (flight number or airports) hold searchStr. */
	public JSONObject searchAll_v1(Call c) throws Exception {
		String q = c.str("searchStr");
		JSONArray flights = new JSONArray();
		for (JSONObject f : c.items("flights")) {
			if (Call.has(f, "flightNumber", q) || Call.has(f, "startDrome", q) || Call.has(f, "arriveDrome", q)) {
				JSONObject row = FlightActions.onDay(f, FlightActions.today());
				if (!row.has("flightLineList")) {
					row.put("flightLineList", new JSONArray()
							.put(new JSONObject().put("drome", row.optString("startDrome")).put("time", row.optString("planStartTime")))
							.put(new JSONObject().put("drome", row.optString("arriveDrome")).put("time", row.optString("planArriveTime"))));
				}
				flights.put(row.put("isDetail", "1").put("isAttent", "1"));
			}
		}
		return c.ok().put("flightList", flights).put("serverList", new JSONArray(named(c, "services", q)))
				.put("storeList", new JSONArray(named(c, "stores", q))).put("diningList", new JSONArray(named(c, "dinings", q)));
	}

	public JSONObject storeSearch(Call c) throws Exception {
		return c.page(c.ok(), "storeList", named(c, "stores", c.str("searchStr")));
	}

	public JSONObject diningSearch(Call c) throws Exception {
		return c.ok().put("diningList", new JSONArray(named(c, "dinings", c.str("searchStr"))));
	}

	public JSONObject serverSearch(Call c) throws Exception {
		return c.ok().put("serverList", new JSONArray(named(c, "services", c.str("searchStr"))));
	}

	public JSONObject diningList(Call c) throws Exception {
		return c.ok().put("diningList", new JSONArray(ofTeam(c, "dinings", c.str("kindID"))));
	}

	public JSONObject diningHome(Call c) throws Exception {
		return home(c, "dinings", "diningKinds", "dining");
	}

	public JSONObject storeHome(Call c) throws Exception {
		return home(c, "stores", "storeKinds", "store");
	}

	/** Lost items found on the day asked for whose names hold name, a page at a time, and the service phone. */
	public JSONObject lostList(Call c) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject item : named(c, "lostItems", c.str("name"))) {
			if (item.optString("date").equals(c.str("date"))) {
				found.add(item);
			}
		}
		return c.page(c.ok().put("phone", c.server.data.optString("lostPhone")), "lostList", found);
	}

	/** The bus routes of one type, a page at a time. */
	public JSONObject busList_v1(Call c) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject route : c.items("busRoutes")) {
			if (route.optInt("type") == c.body.optInt("type")) {
				found.add(route);
			}
		}
		return c.page(c.ok(), "busList", found);
	}
}
