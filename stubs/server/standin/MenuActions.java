package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (stubs/server): the side menu's and the personal center's actions. Users are data.json
 * "users" (register adds to them; login, editPassword and userInfo* read and change them); system
 * messages are "messages" and private messages "privateMessages" (by phone), newest first.
 * {@link #ideas}, {@link #publicTests} and {@link #wifiClients} keep what was sent.
 */
public class MenuActions {

	public final List<JSONObject> ideas = new ArrayList<JSONObject>();
	public final List<JSONObject> publicTests = new ArrayList<JSONObject>();
	public final List<String> wifiClients = new ArrayList<String>();

	/** The user whose key holds value, or null. */
	static JSONObject user(Call c, String key, String value) {
		for (JSONObject u : c.items("users")) {
			if (value.length() > 0 && value.equals(u.optString(key))) {
				return u;
			}
		}
		return null;
	}

	/** Success: a short note, then the screen closes. */
	static JSONObject done(Call c, String note) throws Exception {
		return c.ok().put("msg2", new JSONObject().put("type", "group").put("array", new JSONArray()
				.put(new JSONObject().put("type", "alert").put("content", note))
				.put(new JSONObject().put("type", "back"))));
	}

	static JSONObject note(Call c, String note) throws Exception {
		return c.ok().put("msg2", new JSONObject().put("type", "alert").put("content", note));
	}

	public JSONObject idea(Call c) throws Exception {
		if (c.str("phone").length() == 0 || c.str("idea").length() == 0) {
			return c.refuse("请填写手机号和意见");
		}
		ideas.add(c.body);
		return done(c, "感谢您的反馈");
	}

	/** 704: no phone (not logged in); 702: this phone took part already. */
	public JSONObject publicTest(Call c) throws Exception {
		if (c.str("phone").length() == 0) {
			return c.refuse(704, "请登录后参加公测活动");
		}
		for (JSONObject t : publicTests) {
			if (t.optString("phone").equals(c.str("phone"))) {
				return c.refuse(702, "您已参加过公测活动");
			}
		}
		publicTests.add(c.body);
		return c.ok();
	}

	public JSONObject messageList(Call c) throws Exception {
		return c.page(c.ok(), "messageList", c.items("messages"));
	}

	public JSONObject privateMessage(Call c) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject m : c.items("privateMessages")) {
			if (m.optString("phone").equals(c.str("phone"))) {
				found.add(m);
			}
		}
		return c.page(c.ok(), "messageList", found);
	}

	/** Opens the Wi-Fi for a registered user's phone with a real client address: httpcode "0001". */
	public JSONObject getwifipostString(Call c) throws Exception {
		boolean open = user(c, "phone", c.str("mobile")) != null && !c.str("clientIp").equals("0.0.0.0");
		if (open) {
			wifiClients.add(c.str("clientIp"));
		}
		return c.ok().put("httpcode", open ? "0001" : "0002");
	}

	public JSONObject login(Call c) throws Exception {
		JSONObject u = user(c, "phone", c.str("phone"));
		if (u == null || !u.getString("password").equals(c.str("password"))) {
			return c.refuse("手机号或密码错误");
		}
		return done(c, "登录成功").put("userID", u.getString("userID"));
	}

	public JSONObject forgetPassword(Call c) throws Exception {
		if (user(c, "phone", c.str("phone")) == null) {
			return c.refuse("该手机号未注册");
		}
		return note(c, "密码已发送到您的手机");
	}

	public JSONObject registerCheck(Call c) throws Exception {
		if (user(c, "phone", c.str("phone")) != null) {
			return c.refuse("该手机号已注册");
		}
		c.server.checkCode(c.str("phone"));
		return note(c, "验证码已发送");
	}

	public JSONObject register(Call c) throws Exception {
		String phone = c.str("phone");
		if (user(c, "phone", phone) != null) {
			return c.refuse("该手机号已注册");
		}
		if (!c.str("code").equals(c.server.checkCodes.get(phone))) {
			return c.refuse("验证码错误");
		}
		JSONArray users = c.server.data.getJSONArray("users");
		String id = "U" + (1001 + users.length());
		users.put(new JSONObject().put("userID", id).put("phone", phone).put("password", c.str("password"))
				.put("realName", "").put("userCode", ""));
		return done(c, "注册成功").put("userID", id);
	}

	public JSONObject editPassword(Call c) throws Exception {
		JSONObject u = user(c, "userID", c.str("userID"));
		if (u == null || !u.getString("password").equals(c.str("oldPWD"))) {
			return c.refuse("原密码错误");
		}
		u.put("password", c.str("newPWD"));
		return done(c, "密码修改成功");
	}

	/** The badge counts of a signed-in user: their orders and private messages. */
	public JSONObject userSign(Call c) throws Exception {
		JSONObject u = user(c, "userID", c.str("userID"));
		if (u == null || !u.getString("phone").equals(c.str("phone"))) {
			return c.refuse("请重新登录");
		}
		int messages = 0;
		for (JSONObject m : c.items("privateMessages")) {
			messages += m.optString("phone").equals(c.str("phone")) ? 1 : 0;
		}
		return c.ok().put("orderFormCount", orders(c, u.getString("userID")).size()).put("privateMsgCount", messages);
	}

	public JSONObject userInfoSel(Call c) throws Exception {
		JSONObject u = user(c, "userID", c.str("userID"));
		if (u == null) {
			return c.refuse("请重新登录");
		}
		return c.ok().put("isComplete", u.getString("realName").length() > 0 ? 1 : 0)
				.put("realName", u.getString("realName")).put("userCode", u.getString("userCode"));
	}

	public JSONObject userInfoCheck(Call c) throws Exception {
		if (user(c, "phone", c.str("phone")) == null) {
			return c.refuse("该手机号未注册");
		}
		c.server.checkCode(c.str("phone"));
		return note(c, "验证码已发送");
	}

	public JSONObject userInfoAdd(Call c) throws Exception {
		return saveInfo(c, user(c, "userID", c.str("userID")));
	}

	/** A change of filled-in data needs the check code sent to the user's phone. */
	public JSONObject userInfoEdit(Call c) throws Exception {
		JSONObject u = user(c, "userID", c.str("userID"));
		if (u != null && !c.str("checkCode").equals(c.server.checkCodes.get(u.getString("phone")))) {
			return c.refuse("验证码错误");
		}
		return saveInfo(c, u);
	}

	static JSONObject saveInfo(Call c, JSONObject u) throws Exception {
		if (u == null) {
			return c.refuse("请重新登录");
		}
		if (c.str("realName").length() == 0 || c.str("userCode").length() == 0) {
			return c.refuse("请填写姓名和身份证号");
		}
		u.put("realName", c.str("realName")).put("userCode", c.str("userCode"));
		return done(c, "保存成功");
	}

	/** A user's orders as the order list reads them, from those the ordering areas keep, newest first. */
	static List<JSONObject> orders(Call c, String userID) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject o : c.server.area(FoodDetailActions.class).orders) {
			if (o.optString("userID").equals(userID)) {
				JSONObject d = c.find("dinings", "diningID", o.getString("diningID"));
				list.add(0, order(o, o.getString("diningOrderID"), 0, d, o.getString("repastDate"), o.getInt("number")));
			}
		}
		for (JSONObject o : c.server.area(ShoppingActions.class).orders) {
			if (o.optString("userID").equals(userID)) {
				int number = 0;
				for (int i = 0; i < o.getJSONArray("number").length(); i++) {
					number += o.getJSONArray("number").getInt(i);
				}
				JSONObject s = c.find("storeDetails", "storeID", o.getString("storeID"));
				list.add(0, order(o, o.getString("orderID"), 1, s, o.getString("pickupDate"), number));
			}
		}
		// Newest first, the table and goods orders together.
		java.util.Collections.sort(list, (a, b) -> b.optString("createDate").compareTo(a.optString("createDate")));
		return list;
	}

	/** Type 0 is a table, 1 goods; a new order is status 0 (untreated) since it was made. */
	static JSONObject order(JSONObject o, String id, int type, JSONObject place, String date, int number) throws Exception {
		return new JSONObject().put("orderID", id).put("orderType", type).put("orderName", place.getString("name"))
				.put("orderIcon", place.optString("img", place.optString("icon"))).put("orderDate", date).put("number", number)
				.put("createDate", o.getString("createDate")).put("status", 0).put("statusDate", o.getString("createDate"))
				.put("storeName", place.getString("name")).put("storePlace", place.getString("place"));
	}

	public JSONObject orderFormList(Call c) throws Exception {
		return c.page(c.ok(), "orderList", orders(c, c.str("userID")));
	}
}
