package com.jalbemex.frm.map;

/**
 * While isGestureBlocked returns true, MapView skips gesture handling.
 */
public interface TouchBlocker {
	public abstract boolean isGestureBlocked();

	/** true when the blocker took the single tap */
	public abstract boolean onSingleTap();
}
