/*
 * Reads only upIndex into BaseResponse.url; it is the lighter counterpart of CheckVersionParser
 * and is used for autoCheckVersion replies.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.BaseResponse;

import org.json.JSONObject;

final class UpdateIndexParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		BaseResponse response = new BaseResponse();
		response.url = json.optString("upIndex");
		return response;
	}

}
