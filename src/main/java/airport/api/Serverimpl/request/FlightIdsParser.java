/*
 * Collects the reply's flightID array as strings into ListResponse.names; a missing array yields
 * an empty list rather than null.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.ListResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class FlightIdsParser implements ResponseParser {
	@Override
	public final BaseBean parse(JSONObject json) {
		ListResponse response = new ListResponse();
		JSONArray array = json.optJSONArray("flightID");
		ArrayList<String> result = new ArrayList<String>();
		if (array != null && !array.toString().equals("")) {
			int count = array.length();
			// Entries are read with optString, so numeric entries come back as their text form.
			for (int i = 0; i < count; ++i)
				result.add(array.optString(i));
		}
		response.names = result;
		return response;
	}
}
