/*
 * Turns a JSON response into a SectionsResponse, filling listA from its "serverList" array.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.SectionsResponse;

import org.json.JSONObject;

final class ServerSearchParser implements ResponseParser {
    ServerSearchParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        SectionsResponse result = new SectionsResponse();
        // A missing or non-array "serverList" passes null to toJsonList rather than throwing.
        result.listA = ApiRequests.toJsonList(obj.optJSONArray("serverList"));
        return result;
    }
}
