/*
 * Serializable holder of seven JSON object lists; each field starts null, so readers must check it
 * before use.
 */
package airport.api.model;

import java.util.ArrayList;

import org.json.JSONObject;

public final class SectionsResponse extends BaseBean {

	public ArrayList<JSONObject> listA;
	public ArrayList<JSONObject> listB;
	public ArrayList<JSONObject> listC;
	public ArrayList<JSONObject> listD;
	public ArrayList<JSONObject> listE;
	public ArrayList<JSONObject> listF;
	public ArrayList<JSONObject> listG;

}
