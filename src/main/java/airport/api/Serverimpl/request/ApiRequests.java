/*
 * Factory methods build ServerRequests for flight, ticket and store queries, each attaching the
 * parser that matches its reply shape; callers then set a callback and send. toJsonList turns a
 * JSON array into a list of objects for those parsers.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ServerRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequests {
	public static ServerRequest hySelectRequest(String flightID) {
		ServerRequest request = new ServerRequest("hySelect", new String[] { "single" }, new String[] { flightID });
		request.parser = new FlightStatusParser();
		return request;
	}

	public static ServerRequest hdSelectRequest(String name, String id) {
		ServerRequest request = new ServerRequest("hdSelect", new String[] { "title", "stockPrenumber" }, new String[] { name, id });
		request.parser = new TicketDetailParser();
		return request;
	}
	public static ServerRequest storeHomeRequest(String parentId) {
		ServerRequest request = new ServerRequest("storeHome", new String[] { "team" }, new String[] { parentId });
		request.parser = new StoreHomeParser();
		return request;
	}
	public static ServerRequest storeDetailRequest(String id) {
		ServerRequest request = new ServerRequest("storeDetail", new String[] { "storeID" }, new String[] { id });
		request.parser = new StoreDetailParser();
		return request;
	}

	/**
	 * Throws NullPointerException when array is null, so a missing reply array fails the whole
	 * parse; entries that are not objects become null elements.
	 */
	public static ArrayList<JSONObject> toJsonList(JSONArray array) {
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		final int length = array.length();
		for (int i = 0; i < length; ++i) {
			list.add(array.optJSONObject(i));
		}
		return list;
	}
}
