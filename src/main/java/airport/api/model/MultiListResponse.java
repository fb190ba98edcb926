/*
 * Serializable holder of four JSON object lists; each field starts null until assigned.
 */
package airport.api.model;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MultiListResponse extends BaseBean {

	public ArrayList<JSONObject> firstItems;
	public ArrayList<JSONObject> secondItems;
	public ArrayList<JSONObject> thirdItems;
	public ArrayList<JSONObject> fourthItems;

}
