/*
 * Pixel position on the canvas produced by DrawMap.projectPoint. It has no setters, and the empty
 * constructor leaves both coordinates at 0.
 */
package com.jalbemex.frm.data;

public final class ScreenPoint {

	private float coordX, coordY;

	public ScreenPoint() {
		// do nothing
	}

	public ScreenPoint(float x, float y) {
		this.coordX = x;
		this.coordY = y;
	}

	public final float getCoordX() {
		return this.coordX;
	}

	public final float getCoordY() {
		return this.coordY;
	}

}
