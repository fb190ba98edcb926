/*
 * Holds fourteen public string fields on top of BaseBean; every value, including times, counts and
 * status, is kept as text.
 */
package airport.api.model;

public final class TicketDetail extends BaseBean {

	public String reservation;
	public String idNumber;
	public String destination;
	public String count;
	public String ticketClass;
	public String airlineName;
	public String refundNumber;
	public String flightNumber;
	public String flightDate;
	public String cabin;
	public String status;
	public String departureTime;
	public String arrivalTime;
	public String refundAddress;

}
