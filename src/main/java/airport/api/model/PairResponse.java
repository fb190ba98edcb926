/*
 * Serializable holder of one key string and one value string.
 */
package airport.api.model;

public final class PairResponse extends BaseBean {

	public String key;
	public String value;

}
