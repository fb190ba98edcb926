package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (stubs/server): store detail, goods and goods orders over data.json "storeDetails" and
 * "goods". An order takes its counts off the goods' stock; {@link #orders} keeps the orders taken.
 */
public class ShoppingActions {

	public final List<JSONObject> orders = new ArrayList<JSONObject>();

	static List<JSONObject> goodsOf(Call c, String storeId) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject g : c.items("goods")) {
			if (g.optString("storeID").equals(storeId)) {
				list.add(g);
			}
		}
		return list;
	}

	/** One store's details with its goods (img, name, price). */
	public JSONObject storeDetail(Call c) throws Exception {
		JSONObject store = c.find("storeDetails", "storeID", c.str("storeID"));
		if (store == null) {
			return c.refuse("没有这家商店");
		}
		JSONObject reply = c.ok();
		for (String key : new String[] { "name", "category", "moneyType", "cardType", "hours", "place", "info", "img",
				"phone", "map", "h5url" }) {
			reply.put(key, store.get(key));
		}
		JSONArray goods = new JSONArray();
		for (JSONObject g : goodsOf(c, store.getString("storeID"))) {
			goods.put(new JSONObject().put("goodsID", g.get("goodsID")).put("img", g.get("img")).put("name", g.get("name"))
					.put("price", g.get("price")));
		}
		return reply.put("goods", goods);
	}

	/** A store's goods with their stock, and the store's order cap and security area. */
	public JSONObject storeGoodsList(Call c) throws Exception {
		JSONObject store = c.find("storeDetails", "storeID", c.str("storeID"));
		if (store == null) {
			return c.refuse("没有这家商店");
		}
		return c.ok().put("goodsList", new JSONArray(goodsOf(c, store.getString("storeID"))))
				.put("maxGoodsCount", store.getInt("maxGoodsCount"))
				.put("maxGoodsCountPrompt", store.getString("maxGoodsCountPrompt"))
				.put("securityArea", store.getInt("securityArea"));
	}

	/** Makes (or keeps) the phone's check code; there is no SMS here, a test reads it from the server. */
	public JSONObject addGoodsOrderCheck(Call c) throws Exception {
		c.server.checkCode(c.str("phone"));
		return c.ok().put("msg2", new JSONObject().put("type", "alert").put("content", "验证码已发送"));
	}

	/**
	 * Takes an order: a guest (no userID) needs the phone's check code; each goods must be of the
	 * store and in stock. The stock goes down by the counts ordered.
	 */
	public JSONObject addGoodsOrder(Call c) throws Exception {
		String phone = c.str("phone");
		if (c.str("userID").length() == 0 && !c.str("checkCode").equals(c.server.checkCodes.get(phone))) {
			return c.refuse("验证码错误");
		}
		JSONArray ids = c.body.optJSONArray("goodsID");
		JSONArray numbers = c.body.optJSONArray("number");
		if (ids == null || numbers == null || ids.length() == 0 || ids.length() != numbers.length()) {
			return c.refuse("请选择商品");
		}
		List<JSONObject> goods = new ArrayList<JSONObject>();
		for (int i = 0; i < ids.length(); i++) {
			JSONObject g = c.find("goods", "goodsID", ids.getString(i));
			if (g == null || !g.optString("storeID").equals(c.str("storeID"))) {
				return c.refuse("商品不存在");
			}
			if (numbers.getInt(i) < 1 || numbers.getInt(i) > g.getInt("stock")) {
				return c.refuse(g.getString("name") + "库存不足");
			}
			goods.add(g);
		}
		for (int i = 0; i < goods.size(); i++) {
			goods.get(i).put("stock", goods.get(i).getInt("stock") - numbers.getInt(i));
		}
		String orderId = "GO" + (1001 + orders.size());
		orders.add(new JSONObject(c.body.toString()).put("orderID", orderId)
				.put("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())));
		return c.ok().put("orderID", orderId)
				.put("msg2", new JSONObject().put("type", "alert").put("content", "预订成功，订单号" + orderId));
	}
}
