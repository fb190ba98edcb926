/*
 * Turns a JSON response into a SectionsResponse, filling listB from its "trafficList" array.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.SectionsResponse;

import org.json.JSONObject;

final class TrafficSearchParser implements ResponseParser {
    TrafficSearchParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        SectionsResponse result = new SectionsResponse();
        // A missing or non-array "trafficList" reaches toJsonList as null, and no other list is
        // set.
        result.listB = ApiRequests.toJsonList(obj.optJSONArray("trafficList"));
        return result;
    }
}
