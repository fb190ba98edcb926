/*
 * Reuses ConfigResponse fields: isComplete goes to rank as an int, realName to url and userCode to
 * icon, with 0 or empty defaults.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.ConfigResponse;

import org.json.JSONObject;

final class UserInfoParser implements ResponseParser {
	@Override
	public final BaseBean parse(JSONObject json) {
		ConfigResponse response = new ConfigResponse();
		response.rank = json.optInt("isComplete");
		response.url = json.optString("realName");
		response.icon = json.optString("userCode");
		return response;
	}
}
