package com.jalbemex.frm.map;

/**
 * While isGestureBlocked returns true, MapView skips gesture handling.
 */
public interface TouchBlocker {
	public abstract boolean isGestureBlocked();
}
