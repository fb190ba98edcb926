/*
 * Serializable holder for a single public message string, with no behavior.
 */
package airport.api.model;

public final class MessageResponse extends BaseBean {

	public String message;

}
