/*
 * Reads the message home response into a CountResponse, copying only the "msg" string into its
 * message field; count and items are not set here.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.CountResponse;

import org.json.JSONObject;

final class MessageHomeParser implements ResponseParser {
    MessageHomeParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        CountResponse result = new CountResponse();
        result.message = obj.optString("msg");
        return result;
    }
}
