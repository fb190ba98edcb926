/*
 * Maps the version-check reply into a BaseResponse: upIndex goes to url, upContent to body and url
 * to extra, each empty when absent.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.BaseResponse;

import org.json.JSONObject;

final class CheckVersionParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		BaseResponse response = new BaseResponse();
		response.url = json.optString("upIndex");
		response.body = json.optString("upContent");
		response.extra = json.optString("url");
		return response;
	}

}
