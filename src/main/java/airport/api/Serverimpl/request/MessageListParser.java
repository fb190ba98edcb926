/*
 * Reads one page of the message list into a CountResponse: "totalPage" becomes count, with optInt
 * giving 0 when the key is absent, and "messageList" becomes items.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.CountResponse;

import org.json.JSONObject;

final class MessageListParser implements ResponseParser {
    MessageListParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        CountResponse result = new CountResponse();
        result.count = obj.optInt("totalPage");
        result.items = ApiRequests.toJsonList(obj.optJSONArray("messageList"));
        return result;
    }
}
