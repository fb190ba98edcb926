package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.util.JsonUtil;
import airport.api.model.BaseBean;
import airport.api.model.MultiListResponse;

import org.json.JSONObject;

final class DiningHomeParser implements ResponseParser {
    DiningHomeParser(){}
    
    @Override
    public BaseBean parse(JSONObject obj) {
        MultiListResponse result = new MultiListResponse();
        result.firstItems = JsonUtil.parseList(obj.optJSONArray("advert"));
        result.secondItems = JsonUtil.parseList(obj.optJSONArray("commend"));
        result.thirdItems = JsonUtil.parseList(obj.optJSONArray("kind"));
        return result;
    }
}
