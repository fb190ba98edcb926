/*
 * Fills a StoreDetail from a storeDetail reply: text fields through optString, the map as a nested
 * object and goods as a list of objects.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.StoreDetail;

import org.json.JSONObject;

final class StoreDetailParser implements ResponseParser {
	@Override
	public final BaseBean parse(JSONObject json) {
		StoreDetail response = new StoreDetail();
		response.name = json.optString("name");
		response.category = json.optString("category");
		response.moneyType = json.optString("moneyType");
		response.cardType = json.optString("cardType");
		response.hours = json.optString("hours");
		response.place = json.optString("place");
		response.info = json.optString("info");
		response.img = json.optString("img");
		response.phone = json.optString("phone");
		// optJSONObject leaves map null when the field is absent or not an object, so readers must
		// check it.
		response.map = json.optJSONObject("map");
		// Unlike map, goods must be present: a missing array makes toJsonList throw, and
		// RequestTask then reports the whole reply as an error.
		response.goods = ApiRequests.toJsonList(json.optJSONArray("goods"));
		response.h5url = json.optString("h5url");
		return response;
	}
}
