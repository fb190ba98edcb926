/*
 * Puts the objects of the flightList array into ListResponse.extras, unlike FlightListParser,
 * which fills items; the reply must contain that array.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.ListResponse;

import org.json.JSONObject;

final class FlightListAltParser implements ResponseParser {
	@Override
	public final BaseBean parse(JSONObject json) {
		ListResponse response = new ListResponse();
		response.extras = ApiRequests.toJsonList(json.optJSONArray("flightList"));
		return response;
	}
}
