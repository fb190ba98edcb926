package com.jalbemex.frm.core;

public final class Flags {

	/** Set by AppInit.init(Context); until then DrawMap.load loads nothing. */
	public static boolean mapEnabled;
}
