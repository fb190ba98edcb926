/*
 * Receives each finished ServerResponse, called from ResponseHandler on the handler's thread.
 */
package airport.api.Serverimpl;

public interface ResponseCallback {
	public abstract void onResult(final ServerResponse response);
}
