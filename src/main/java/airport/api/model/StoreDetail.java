/*
 * Holds public string fields plus a raw JSONObject map and a list of raw JSONObject goods,
 * extending BaseBean with no behaviour of its own.
 */
package airport.api.model;

import java.util.ArrayList;

import org.json.JSONObject;

public final class StoreDetail extends BaseBean {

	public String name;
	public String category;
	public String moneyType;
	public String cardType;
	public String hours;
	public String place;
	public String info;
	public String img;
	public String phone;
	public JSONObject map;
	public ArrayList<JSONObject> goods;
	public String h5url;

}
