/*
 * Serializable holder for one public text string, without any methods.
 */
package airport.api.model;

public final class TextResponse extends BaseBean {

	public String text;

}
