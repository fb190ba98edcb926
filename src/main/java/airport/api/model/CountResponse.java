/*
 * Serializable holder of a message, an int count and JSON items; nothing ties count to list size.
 */
package airport.api.model;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CountResponse extends BaseBean {

	public String message;
	public int count;
	public ArrayList<JSONObject> items;

}
