/*
 * Copies fourteen string fields of an hdSelect reply body into a TicketDetail, keyed by the
 * server's short field names. Each absent field becomes an empty string rather than null, so
 * callers should test for emptiness, not null.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ResponseParser;
import airport.api.model.BaseBean;
import airport.api.model.TicketDetail;

import org.json.JSONObject;

final class TicketDetailParser implements ResponseParser {

	@Override
	public final BaseBean parse(JSONObject json) {
		TicketDetail response = new TicketDetail();
		response.reservation = json.optString("ydh");
		response.idNumber = json.optString("sfz");
		response.destination = json.optString("mdz");
		response.count = json.optString("js");
		response.ticketClass = json.optString("zl");
		response.airlineName = json.optString("tggsmc");
		response.refundNumber = json.optString("thdh");
		// Here the flight number key is hb, whereas FlightStatusParser reads hbh for its
		// flightNumber.
		response.flightNumber = json.optString("hb");
		response.flightDate = json.optString("hbrq");
		response.cabin = json.optString("hc");
		response.status = json.optString("zt");
		response.departureTime = json.optString("qfsj");
		response.arrivalTime = json.optString("ddsj");
		response.refundAddress = json.optString("thdz");
		return response;
	}

}
