package standin;

import org.json.JSONObject;

/**
 * Stand-in (stubs/server): shopping actions over data.json "stores".
 */
public class StoreActions {

	/** Stores of one team (int; 3 is every team) and, unless kindID is empty or "0", one kind, a page at a time. */
	public JSONObject storeList(Call c) throws Exception {
		return c.page(c.ok(), "storeList", SearchActions.ofTeam(c, "stores", c.str("kindID")));
	}
}
