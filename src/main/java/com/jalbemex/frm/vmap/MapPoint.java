/*
 * Mutable integer x/y point; the copy constructor builds a separate point from another point's
 * coordinates.
 */
package com.jalbemex.frm.vmap;

public final class MapPoint {
    public MapPoint(MapPoint mappoint) {
        this(mappoint.xCoord, mappoint.yCoord);
    }

    public MapPoint() {
	this(0, 0);
    }

    public MapPoint(int x, int y) {
	this.xCoord = x;
	this.yCoord = y;
    }

    public int xCoord;
    public int yCoord;
}
