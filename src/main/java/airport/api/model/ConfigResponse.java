/*
 * Serializable holder of three int fields and three string fields.
 */
package airport.api.model;

public final class ConfigResponse extends BaseBean {

	public int rank;
	public int type;
	public int level;
	public String name;
	public String url;
	public String icon;

}
