/*
 * Copies eight string fields of a hySelect reply body into a FlightStatus, keyed by the server's
 * short field names; absent fields become empty strings.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.FlightStatus;

import org.json.JSONObject;

final class FlightStatusParser implements ResponseParser {
	@Override
	public final BaseBean parse(JSONObject json) {
		FlightStatus response = new FlightStatus();
		// A bean field may be renamed freely, but each key string must match what the server
		// sends.
		response.flightNo = json.optString("fdh");
		response.destination = json.optString("mdz");
		response.gateName = json.optString("hwmc");
		response.count = json.optString("js");
		response.ticketClass = json.optString("zl");
		response.ticketNo = json.optString("zdh");
		response.flightDate = json.optString("hbrq");
		response.flightNumber = json.optString("hbh");
		return response;
	}
}
