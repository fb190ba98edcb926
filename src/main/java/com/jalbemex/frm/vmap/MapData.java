/*
 * One loaded map: a shared point pool, features that index into it, markers, a rotation angle and
 * bounds.
 */
package com.jalbemex.frm.vmap;

public final class MapData {
    public MapData() {
	super();
	this.mapAngle = 0;
	this.envelope = new Envelope();
    }

    public Envelope envelope;
    public MapFeature[] features;
    public VmapMarker[] markers;
    public int mapAngle;
    public MapPoint[] points;
}
