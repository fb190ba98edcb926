/*
 * Holds eight public string fields on top of BaseBean, with no behaviour of its own.
 */
package airport.api.model;

public final class FlightStatus extends BaseBean {

	public String flightNo;
	public String destination;
	public String gateName;
	public String count;
	public String ticketClass;
	public String ticketNo;
	public String flightDate;
	public String flightNumber;

}
