/*
 * Reads the httpcode field of the wifi post reply into MessageResponse.message, leaving it empty
 * when absent.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.MessageResponse;

import org.json.JSONObject;

final class HttpCodeParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		MessageResponse response = new MessageResponse();
		response.message = json.optString("httpcode");
		return response;
	}
	
}
