/*
 * Puts the objects of the flightList array into ListResponse.items; a reply without that array
 * makes toJsonList throw.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.ListResponse;

import org.json.JSONObject;

final class FlightListParser implements ResponseParser {
	@Override
	public final BaseBean parse(JSONObject json) {
		ListResponse response = new ListResponse();
		response.items = ApiRequests.toJsonList(json.optJSONArray("flightList"));
		return response;
	}
}
