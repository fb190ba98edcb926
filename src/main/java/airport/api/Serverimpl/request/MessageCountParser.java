/*
 * Reuses ConfigResponse's type and level ints to carry the private message count and the order
 * form count; missing or non-numeric fields give 0.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.ConfigResponse;

import org.json.JSONObject;

final class MessageCountParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		ConfigResponse response = new ConfigResponse();
		response.type = json.optInt("privateMsgCount");
		response.level = json.optInt("orderFormCount");
		return response;
	}
}
