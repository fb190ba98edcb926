/*
 * Serializable holder of three JSON object lists, declared by the List interface type.
 */
package airport.api.model;

import java.util.List;

import org.json.JSONObject;

public final class ListsResponse extends BaseBean {

	public List<JSONObject> first;
	public List<JSONObject> second;
	public List<JSONObject> third;

}
