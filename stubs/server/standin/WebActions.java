package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (stubs/server): web pages, cached html pages, cargo queries and bus routes. Data keys:
 * "webPages" {webID, url}, "htmlPages" {name, updateTime, text}, "cargoWaybills" (hdSelect: the
 * airline prefix "title", the number "stockPrenumber" and the reply fields), "cargoGoods"
 * (hySelect: by main number zdh or house number fdh), "busRoutes" (the route rows and their
 * detail fields), "traffic" (sections {itemName, trafficList [{name, img, url}]}).
 */
public class WebActions {

	/** The first item of a data list whose key holds value, or null. */
	/** The address of a page by its web id. */
	public JSONObject webUrl(Call c) throws Exception {
		JSONObject page = c.find("webPages", "webID", c.str("webID"));
		return page == null ? c.refuse("页面不存在") : c.ok().put("url", page.getString("url"));
	}

	/** A named html page: its text only when the caller's updateTime differs from the page's. */
	public JSONObject html(Call c) throws Exception {
		JSONObject page = c.find("htmlPages", "name", c.str("name"));
		if (page == null) {
			return c.refuse("页面不存在");
		}
		JSONObject reply = c.ok().put("updateTime", page.getString("updateTime"));
		return page.getString("updateTime").equals(c.str("updateTime")) ? reply : reply.put("text", page.getString("text"));
	}

	/** An air waybill by airline prefix and number. */
	public JSONObject hdSelect(Call c) throws Exception {
		for (JSONObject bill : c.items("cargoWaybills")) {
			if (bill.optString("title").equals(c.str("title")) && bill.optString("stockPrenumber").equals(c.str("stockPrenumber").trim())) {
				return c.okWith(bill);
			}
		}
		return c.refuse("未查到该运单");
	}

	/** Goods by main number (with "-") or house number. */
	public JSONObject hySelect(Call c) throws Exception {
		String single = c.str("single").trim();
		JSONObject goods = c.find("cargoGoods", single.contains("-") ? "zdh" : "fdh", single);
		return goods == null ? c.refuse("未查到该货物") : c.okWith(goods);
	}

	/** The detail of a bus route by its ID. */
	public JSONObject busDetail_v1(Call c) throws Exception {
		JSONObject route = c.find("busRoutes", "ID", c.str("ID"));
		return route == null ? c.refuse("线路不存在") : c.okWith(route);
	}

	/**
	 * Two shapes: {start, arrive} (the bus search: a route name and a boarding place) answers
	 * busList and a prompt; {searchStr} (the search screens) answers the traffic items whose name
	 * holds it as trafficList.
	 */
	public JSONObject trafficSearch(Call c) throws Exception {
		if (!c.body.has("searchStr")) {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject route : c.items("busRoutes")) {
				if (Call.has(route, "name", c.str("start")) && (Call.has(route, "up_start", c.str("arrive"))
						|| Call.has(route, "up_station", c.str("arrive")) || Call.has(route, "rideLocation", c.str("arrive")))) {
					found.add(route);
				}
			}
			String prompt = found.isEmpty() ? "" : "在“" + c.str("arrive") + "”可乘坐以下" + found.size() + "条线路";
			return c.page(c.ok().put("prompt", prompt), "busList", found);
		}
		JSONArray found = new JSONArray();
		for (JSONObject section : c.items("traffic")) {
			JSONArray items = section.getJSONArray("trafficList");
			for (int i = 0; i < items.length(); i++) {
				if (Call.has(items.getJSONObject(i), "name", c.str("searchStr"))) {
					found.put(items.getJSONObject(i));
				}
			}
		}
		return c.ok().put("trafficList", found);
	}
}
