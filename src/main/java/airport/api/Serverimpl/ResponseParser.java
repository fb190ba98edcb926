/*
 * Turns the reply's body object into a BaseBean; it is called only after a successful code.
 */
package airport.api.Serverimpl;

import airport.api.model.BaseBean;

import org.json.JSONObject;

public interface ResponseParser {
	public abstract BaseBean parse(JSONObject json);
}
