/*
 * Hands the response that RequestTask posted to the owner's callback; if the callback throws, it
 * is called once more with the exception stored in error.
 */
package airport.api.Serverimpl;

import android.os.Handler;
import android.os.Message;

final class ResponseHandler extends Handler {
	final ServerRequest owner;

	ResponseHandler(ServerRequest owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message message) {
		if (owner.callback != null) {
			ServerResponse response = (ServerResponse) message.obj;
			try {
				owner.callback.onResult(response);
			} catch (Exception e) {
				response.error = e;
				owner.callback.onResult(response);
			}
		}
	}
}
