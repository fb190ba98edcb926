package com.jalbemex.frm.common;

import com.jalbemex.frm.map.AppInit;

/** Screen density, for sizes given in dp. */
public final class ZoomUtils {

	private static float scale = 1.0F;

	public static void updateScale() {
		scale = AppInit.getContext().getResources().getDisplayMetrics().density;
	}

	public static float getScale() {
		return scale;
	}
}
