package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.SectionsResponse;

import org.json.JSONObject;

/**
 * Lists come from flightList, serverList, storeList and diningList. Every array must be present or toJsonList
 * fails.
 */
final class SearchResultParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		SectionsResponse results = new SectionsResponse();
		results.listD = SystemRequests.toJsonList(json.optJSONArray("flightList"));
		results.listE = SystemRequests.toJsonList(json.optJSONArray("serverList"));
		results.listF = SystemRequests.toJsonList(json.optJSONArray("storeList"));
		results.listG = SystemRequests.toJsonList(json.optJSONArray("diningList"));
		return results;
	}

}
