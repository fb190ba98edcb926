/*
 * Reads a page of private messages into an IndexedListResponse with the same keys as the message
 * list: "totalPage" into count, 0 if absent, and "messageList" into items.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.IndexedListResponse;

import org.json.JSONObject;

final class PrivateMessageParser implements ResponseParser {
    PrivateMessageParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        IndexedListResponse result = new IndexedListResponse();
        result.count = obj.optInt("totalPage");
        result.items = ApiRequests.toJsonList(obj.optJSONArray("messageList"));
        return result;
    }
}
