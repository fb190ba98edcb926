/*
 * Splits a storeHome reply into three object lists, advert, commend and kind, stored as first,
 * second and third of a ListsResponse; each array must be present or parsing fails.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.ListsResponse;

import org.json.JSONObject;

final class StoreHomeParser implements ResponseParser {
	@Override
	public final BaseBean parse(JSONObject json) {
		ListsResponse response = new ListsResponse();
		response.first = ApiRequests.toJsonList(json.optJSONArray("advert"));
		response.second = ApiRequests.toJsonList(json.optJSONArray("commend"));
		response.third = ApiRequests.toJsonList(json.optJSONArray("kind"));
		return response;
	}
}
