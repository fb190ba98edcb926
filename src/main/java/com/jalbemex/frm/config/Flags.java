package com.jalbemex.frm.config;

public final class Flags {

	/** While true, location updates do not redraw the map. */
	public static boolean busy;
}
