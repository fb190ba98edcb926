/*
 * Carries one reply's outcome: the success flag, raw and extra JSON, the parsed bean, any error
 * and the caller's tag.
 */
package airport.api.Serverimpl;

import airport.api.model.BaseBean;

import org.json.JSONObject;

public final class ServerResponse {
	public boolean success;
	public JSONObject response;
	public BaseBean result;
	public Exception error;
	public Object tag;
	public JSONObject extra;
}
