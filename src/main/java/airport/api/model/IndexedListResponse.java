/*
 * Serializable holder of an int count and a list of JSON objects.
 */
package airport.api.model;

import java.util.ArrayList;

import org.json.JSONObject;

public final class IndexedListResponse extends BaseBean {

	public int count;
	public ArrayList<JSONObject> items;

}
