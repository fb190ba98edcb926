/*
 * Reads a register response into a ConfigResponse, storing the returned "userID" string in its
 * name field, just as the login parser does.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.ConfigResponse;

import org.json.JSONObject;

final class RegisterParser implements ResponseParser {
    RegisterParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        ConfigResponse result = new ConfigResponse();
        result.name = obj.optString("userID");
        return result;
    }
}
