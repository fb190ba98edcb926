/*
 * Base type for anything that draws itself onto a map canvas.
 */
package com.jalbemex.frm.map;

import android.graphics.Canvas;

public abstract class MapOverlay {
	public abstract void draw(Canvas c);
}
