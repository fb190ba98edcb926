/*
 * Describes one call: an action plus a body filled from paired key and value arrays, with an
 * optional parser, callback and tag. sendPrimary or sendSecondary starts a new thread that runs
 * RequestTask against the main or log server taken from the app config.
 */
package airport.api.Serverimpl;

import airport.api.app.AppContext;
import airport.api.app.ServerConfig;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerRequest {
	public String action;
	public JSONObject body;
	public JSONObject requestJson;

	public ResponseCallback callback;

	public ResponseParser parser;

	public Object tag;

	/**
	 * The handler binds to the looper of the constructing thread, so requests must be built on a
	 * thread that has a looper.
	 */
	Handler handler = new ResponseHandler(this);

	private void startThread(String host, String port) {
		new Thread(new RequestTask(this, host, port)).start();
	}

	public ServerRequest(String action, String[] keys, Object[] values) {
		this.action = action;
		this.body = new JSONObject();
		try {
			for (int i = 0; i < keys.length; ++i) {
				body.put(keys[i], values[i]);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void sendPrimary() {
		ServerConfig config = AppContext.getInstance().getConfig();
		startThread(config.getIp(), config.getPort());
	}

	public final void sendSecondary() {
		ServerConfig config = AppContext.getInstance().getConfig();
		startThread(config.getLogHost(), config.getLogPort());
	}
}
