/*
 * Turns a dining list response into a MultiListResponse whose fourth list holds the "diningList"
 * array; the other lists are not touched here.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.MultiListResponse;

import org.json.JSONObject;

final class DiningListParser implements ResponseParser {
    DiningListParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        MultiListResponse result = new MultiListResponse();
        result.fourthItems = ApiRequests.toJsonList(obj.optJSONArray("diningList"));
        return result;
    }
}
