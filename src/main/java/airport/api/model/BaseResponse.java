/*
 * Plain serializable holder of four public string fields, with no behavior.
 */
package airport.api.model;

public final class BaseResponse extends BaseBean {

	public String title;
	public String body;
	public String url;
	public String extra;

}
