/*
 * Serializable point in map coordinates, which DrawMap builds before projecting to the screen. The
 * getters return absolute values, while equals and hashCode use the stored signed fields. hashCode
 * maps both 0.0f and -0.0f to 0 because == treats them as equal, which keeps it consistent with
 * equals.
 */
package com.jalbemex.frm.data;

import java.io.Serializable;

/**
 * 用于地理环境中的具体点
 */
public final class GeoPoint implements Serializable {

	private float coordX;

	private float coordY;

	private String label;

	public GeoPoint(float x, float y) {
		this.coordX = x;
		this.coordY = y;
	}

	public final float getCoordX() {
		return Math.abs(this.coordX);
	}

	public final void setCoordX(float x) {
		this.coordX = x;
	}

	public final float getCoordY() {
		return Math.abs(this.coordY);
	}

	public final void setCoordY(float y) {
		this.coordY = y;
	}
	
	public final String getLabel() {
		return this.label;
	}

	public final boolean equals(Object obj) {
		if (obj == null || !(obj instanceof GeoPoint)) {
			return false;
		}
		GeoPoint tempPoint = (GeoPoint) obj;
		if (tempPoint.coordX == this.coordX && tempPoint.coordY == this.coordY) {
			return true;
		} else {
			return false;
		}
	}

	public final int hashCode() {
		return 31 * (this.coordX == 0.0f ? 0 : Float.floatToIntBits(this.coordX))
				+ (this.coordY == 0.0f ? 0 : Float.floatToIntBits(this.coordY));
	}

}
