/*
 * Maps the activity image and page fields of a reply body into a PairResponse key and value;
 * missing fields become empty strings.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.PairResponse;

import org.json.JSONObject;

final class ActivityParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		PairResponse response = new PairResponse();
		response.key = json.optString("activityImg");
		response.value = json.optString("activityHtml");
		return response;
	}

}
