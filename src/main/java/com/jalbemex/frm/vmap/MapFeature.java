/*
 * One map feature: a polygon given as indices into a shared point array, with its style and text,
 * plus the bounding box and label position the loader derives. The two accumulators merge partial
 * centroids by signed area weight.
 */
package com.jalbemex.frm.vmap;

import com.jalbemex.frm.drawmap.DrawStyle;

public final class MapFeature {
    public int rank; // floor * 100 + layer
    public int[] pointIndices; // indices into MapData.points
    public int styleIndex;
    public String text; // 名称
    public int featureCode; // POI id of the area
    public int fontSize;
    public DrawStyle style;

    public MapPoint anchor;
    public int flags;
    public String label;
    public MapPoint labelPosition; // label position
    public int maxX, minX, maxY, minY; // bounding rect
    public int maxZoom, minZoom;
    public double negArea;
    public double negCentroidX;
    public double negCentroidY;
    public double posArea;
    public double posCentroidX;
    public double posCentroidY;
    public int sortKey;
    public boolean visible;

    // 增加多边形负面区域
    final void addNegativeArea(double centroidX, double centroidY, double area) {
	// Folds one piece into the running weighted mean; area 2 at x 1 plus area 2 at x 3 gives area
	// 4 at x 2. When the combined area is within 1e-10 of zero, the piece is dropped, which avoids
	// dividing by zero.
	if (!(Math.abs(this.negArea + area) < 1e-10)) {
	    this.negCentroidX = (this.negArea * this.negCentroidX + area * centroidX) / (this.negArea + area);
	    this.negCentroidY = (this.negArea * this.negCentroidY + area * centroidY) / (this.negArea + area);
	    this.negArea += area;
	}
    }

    // 增加多边形正面区域
    final void addPositiveArea(double centroidX, double centroidY, double area) {
	// Same folding as the negative sum, used for pieces from edges that run toward larger x.
	if (!(Math.abs(this.posArea + area) < 1e-10)) {
	    this.posCentroidX = (this.posArea * this.posCentroidX + area * centroidX) / (this.posArea + area);
	    this.posCentroidY = (this.posArea * this.posCentroidY + area * centroidY) / (this.posArea + area);
	    this.posArea += area;
	}
    }
}
