package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in of the airport server's restaurant actions (not part of the app): a restaurant's
 * detail, its recommended dishes and their likes, table reservations. Restaurants come from the
 * data file's "dinings" list; likes change that list, orders are kept in {@link #orders}.
 */
public class FoodDetailActions {

	/** The stored table orders, each the request body plus its diningOrderID and createDate. */
	public final List<JSONObject> orders = new ArrayList<JSONObject>();

	public JSONObject diningDetail(Call c) throws Exception {
		JSONObject d = c.find("dinings", "diningID", c.str("diningID"));
		if (d == null) {
			return c.refuse("餐厅不存在");
		}
		JSONObject reply = c.ok();
		for (String key : new String[] { "name", "category", "hours", "moneyType", "cardType", "place", "map", "img",
				"info", "phone", "canOrder", "securityArea", "h5url" }) {
			reply.putOpt(key, d.opt(key));
		}
		// The strip shows every dish of every kind.
		JSONArray dishes = new JSONArray();
		JSONArray kinds = d.optJSONArray("kind");
		for (int i = 0; kinds != null && i < kinds.length(); i++) {
			JSONArray list = kinds.getJSONObject(i).getJSONArray("dishes");
			for (int j = 0; j < list.length(); j++) {
				JSONObject dish = list.getJSONObject(j);
				dishes.put(new JSONObject().put("img", dish.opt("img")).put("name", dish.opt("name")).put("price", dish.opt("price")));
			}
		}
		return reply.put("dishes", dishes);
	}

	public JSONObject diningDishesList(Call c) throws Exception {
		JSONObject d = c.find("dinings", "diningID", c.str("diningID"));
		if (d == null) {
			return c.refuse("餐厅不存在");
		}
		return c.ok().put("kind", d.optJSONArray("kind") == null ? new JSONArray() : d.getJSONArray("kind"));
	}

	/** Adds one like to each dish named in dishesID. */
	public JSONObject addLikeDishes(Call c) throws Exception {
		JSONArray ids = c.body.optJSONArray("dishesID");
		for (int n = 0; ids != null && n < ids.length(); n++) {
			for (JSONObject d : c.items("dinings")) {
				JSONArray kinds = d.optJSONArray("kind");
				for (int i = 0; kinds != null && i < kinds.length(); i++) {
					JSONArray list = kinds.getJSONObject(i).getJSONArray("dishes");
					for (int j = 0; j < list.length(); j++) {
						JSONObject dish = list.getJSONObject(j);
						if (dish.optString("dishesID").equals(ids.optString(n))) {
							dish.put("likeNumber", dish.optInt("likeNumber") + 1);
						}
					}
				}
			}
		}
		return c.ok();
	}

	/** Makes (or keeps) the phone's check code; there is no SMS, a test reads it from the server. */
	public JSONObject addDiningOrderCheck(Call c) throws Exception {
		String phone = c.str("phone");
		if (!phone.matches("1\\d{10}")) {
			return c.refuse("手机号不正确");
		}
		c.server.checkCode(phone);
		return alert(c.ok(), "验证码已发送");
	}

	/**
	 * Stores an order: the restaurant must exist, and the check code must be the phone's, unless
	 * no code is sent by a signed-in user (userID).
	 */
	public JSONObject addDiningOrder(Call c) throws Exception {
		if (c.find("dinings", "diningID", c.str("diningID")) == null) {
			return c.refuse("餐厅不存在");
		}
		String code = c.str("checkCode");
		if (code.length() == 0 ? c.str("userID").length() == 0 : !code.equals(c.server.checkCodes.get(c.str("phone")))) {
			return c.refuse("验证码错误");
		}
		String id = "DO" + (orders.size() + 1);
		orders.add(new JSONObject(c.body.toString()).put("diningOrderID", id)
				.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
		return alert(c.ok().put("diningOrderID", id), "预订成功");
	}

	static JSONObject alert(JSONObject reply, String text) throws Exception {
		return reply.put("message", text).put("msg2", new JSONObject().put("type", "alert").put("content", text));
	}
}
