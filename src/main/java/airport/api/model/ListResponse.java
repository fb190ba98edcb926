/*
 * Serializable holder of a list of name strings and two JSON object lists.
 */
package airport.api.model;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ListResponse extends BaseBean {

	public ArrayList<String> names;
	public ArrayList<JSONObject> items;
	public ArrayList<JSONObject> extras;

}
