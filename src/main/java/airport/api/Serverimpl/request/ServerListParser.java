/*
 * Turns a JSON response into a SectionsResponse, filling listC from its "itemList" array.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.SectionsResponse;

import org.json.JSONObject;

final class ServerListParser implements ResponseParser {
    ServerListParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        SectionsResponse result = new SectionsResponse();
        // optJSONArray yields null, not an exception, when "itemList" is missing or not an array.
        result.listC = ApiRequests.toJsonList(obj.optJSONArray("itemList"));
        return result;
    }
}
