/*
 * Puts the reply's url field into BaseResponse.title, not url, for webUrl requests; a missing
 * field yields an empty string.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.BaseResponse;

import org.json.JSONObject;

final class WebUrlParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		BaseResponse response = new BaseResponse();
		response.title = json.optString("url");
		return response;
	}

}
