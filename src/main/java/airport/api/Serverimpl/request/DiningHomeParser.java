/*
 * Turns a dining home response into a MultiListResponse: the "advert", "commend" and "kind" arrays
 * go into its first, second and third lists, and optJSONArray yields null for a missing key.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.MultiListResponse;

import org.json.JSONObject;

final class DiningHomeParser implements ResponseParser {
    DiningHomeParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        MultiListResponse result = new MultiListResponse();
        result.firstItems = ApiRequests.toJsonList(obj.optJSONArray("advert"));
        result.secondItems = ApiRequests.toJsonList(obj.optJSONArray("commend"));
        result.thirdItems = ApiRequests.toJsonList(obj.optJSONArray("kind"));
        return result;
    }
}
