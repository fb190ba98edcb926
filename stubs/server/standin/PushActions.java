package standin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in (stubs/server): the UDP push poll. Each device gets each of data.json "pushMessages"
 * once, in order ({message, type, flightID}); with none left the code is 1.
 */
public class PushActions {

	/** How many messages each device (head.imei) has been given. */
	public final Map<String, Integer> delivered = new HashMap<String, Integer>();

	public JSONObject msg_getMsg(Call c) throws Exception {
		List<JSONObject> messages = c.items("pushMessages");
		int next = delivered.containsKey(c.device()) ? delivered.get(c.device()) : 0;
		if (next >= messages.size()) {
			return c.reply(1);
		}
		delivered.put(c.device(), next + 1);
		return c.okWith(messages.get(next));
	}
}
