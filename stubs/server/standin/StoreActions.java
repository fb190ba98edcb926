package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in (stubs/server): shopping actions over data.json "stores".
 */
public class StoreActions {

	/** Stores of one team (int) and, when given, one kind, a page at a time. */
	public JSONObject storeList(Call c) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject s : c.items("stores")) {
			if (s.optInt("team") == c.body.optInt("team")
					&& (c.str("kindID").length() == 0 || c.str("kindID").equals(s.optString("kindID")))) {
				found.add(s);
			}
		}
		return c.page(c.ok(), "storeList", found);
	}
}
