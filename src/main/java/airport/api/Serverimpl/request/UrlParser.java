/*
 * Reads the url field of a mainImage reply into TextResponse.text, which is empty when the field
 * is missing.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.TextResponse;

import org.json.JSONObject;

final class UrlParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		TextResponse response = new TextResponse();
		response.text = json.optString("url");
		return response;
	}

}
