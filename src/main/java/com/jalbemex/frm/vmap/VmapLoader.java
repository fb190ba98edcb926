/*
 * Loads a binary vector map through the native reader into a MapData and derives per-feature
 * geometry for drawing. load reads the angle, the bounds, a shared point pool and then the
 * features in a fixed order, with each feature referring to points by index. For every feature it
 * computes the bounding box, an area-weighted centroid and a label position, then attaches the
 * draw style. When the centroid is outside the polygon or the text is empty, the label goes at the
 * middle of the widest span on the middle scanline. On failure it deletes the map file and
 * rethrows; the getters read the data object that load replaces at its start.
 */
package com.jalbemex.frm.vmap;

import com.jalbemex.frm.common.DisplayConfig;
import com.jalbemex.frm.common.ObjectUtils;
import com.jalbemex.frm.drawmap.DrawStyle;
import com.jalbemex.frm.map.AppInit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class VmapLoader {
    /**
     * Returns 0 whether it reads or skips; failures show only as exceptions.
     */
    public final int load(String vmapPath) {
	// Reads only for a non-null path that differs from the stored path; otherwise the current data
	// is kept.
	if (vmapPath != null
		&& (this.path == null
		|| vmapPath.compareTo(this.path) != 0)) {
	    try {
		// data is replaced before reading starts, so if reading fails the getters see this new,
		// partly filled object.
		this.data = new MapData();
		readmap reader = new readmap();
		reader.init(vmapPath, AppInit.getContext().getPackageName());
		this.data.mapAngle = reader.getMapAngle();
		// Codes 1 to 4 select min x, min y, max x and max y.
		this.data.envelope.minX = reader.readEnve(1);
		this.data.envelope.minY = reader.readEnve(2);
		this.data.envelope.maxX = reader.readEnve(3);
		this.data.envelope.maxY = reader.readEnve(4);
		int pointum = reader.readmap2Int(1);
		if (pointum > 0) {
		    this.data.points = new MapPoint[pointum];
		    // Relies on each readmap2Int(2) and readmap2Int(3) call returning the next point's x
		    // and y, so the call order must match the file.
		    for (int i = 0; i < pointum; i++) {
			this.data.points[i] = new MapPoint();
			this.data.points[i].xCoord = reader.readmap2Int(2);
			this.data.points[i].yCoord = reader.readmap2Int(3);
		    }
		}
		int featureNum = reader.readmap2Int(4);
		if (featureNum > 0) {
		    this.data.features = new MapFeature[featureNum];
		    for (int i = 0; i < featureNum; i++) {
			this.data.features[i] = new MapFeature();
			this.data.features[i].rank = reader.readmap2Int(5);
			int pointsNum = reader.readmap2Int(6);
			if (pointsNum > 0) {
			    this.data.features[i].pointIndices = new int[pointsNum];
			    for (int j = 0; j < pointsNum; j++) {
				// Indices refer into data.points, which is read before any feature so every index
				// can be resolved below.
				this.data.features[i].pointIndices[j] = reader.readmap2Int(7);
			    }
			}
			this.data.features[i].styleIndex = reader.readmap2Int(8);
			this.data.features[i].fontSize = reader.readmap2Int(9);
			this.data.features[i].text = reader.readmap2Char();

			// bounding rect of the feature's points
			MapFeature feature = this.data.features[i];
			MapPoint[] points = this.data.points;
			// The box starts at the first referenced point and widens with each later one.
			feature.minX = points[feature.pointIndices[0]].xCoord;
			feature.maxX = points[feature.pointIndices[0]].xCoord;
			feature.minY = points[feature.pointIndices[0]].yCoord;
			feature.maxY = points[feature.pointIndices[0]].yCoord;
			for (int j = 1; j < feature.pointIndices.length; j++) {
			    feature.minX = Math.min(points[feature.pointIndices[j]].xCoord, feature.minX);
			    feature.minY = Math.min(points[feature.pointIndices[j]].yCoord, feature.minY);
			    feature.maxX = Math.max(points[feature.pointIndices[j]].xCoord, feature.maxX);
			    feature.maxY = Math.max(points[feature.pointIndices[j]].yCoord, feature.maxY);
			}

			// area-weighted centroid, summed from trapezoids under each edge
			feature.posArea = 0.0;
			feature.posCentroidY = 0.0;
			feature.posCentroidX = 0.0;
			feature.negArea = 0.0;
			feature.negCentroidY = 0.0;
			feature.negCentroidX = 0.0;
			// Each edge from point j to point j+1 adds a rectangle under it and a triangle on top
			// of that. For example, edge (0,0) to (2,4) gives a rectangle of area 0 and a triangle
			// of area 4 centred at (4/3,4/3). Edges toward larger x go to the positive sum and the
			// others, with negative widths, to the negative sum. Edges vertical within 1e-10 add
			// nothing.
			for (int j = 0; j < feature.pointIndices.length - 1; j++) {
			    int next = (j + 1) % feature.pointIndices.length;
			    MapPoint p1 = new MapPoint(points[feature.pointIndices[j]].xCoord,
				    points[feature.pointIndices[j]].yCoord);
			    MapPoint p2 = new MapPoint(points[feature.pointIndices[next]].xCoord,
				    points[feature.pointIndices[next]].yCoord);
			    double x1 = p1.xCoord;
			    double y1 = p1.yCoord;
			    double x2 = p2.xCoord;
			    double y2 = p2.yCoord;
			    if (!(Math.abs(x1 - x2) < 1e-10)) {
				if (x2 > x1) {
				    feature.addPositiveArea((x2 + x1) / 2.0, y1 / 2.0, (x2 - x1) * y1);
				    feature.addPositiveArea((x1 + x2 + x2) / 3.0, (y1 + y1 + y2) / 3.0,
					    (x2 - x1) * (y2 - y1) / 2.0);
				} else {
				    feature.addNegativeArea((x2 + x1) / 2.0, y1 / 2.0, (x2 - x1) * y1);
				    feature.addNegativeArea((x1 + x2 + x2) / 3.0, (y1 + y1 + y2) / 3.0,
					    (x2 - x1) * (y2 - y1) / 2.0);
				}
			    }
			}
			// The label starts at the overall centroid, which combines both sums by their signed
			// areas.
			feature.labelPosition = new MapPoint(
				(int) ((feature.posArea * feature.posCentroidX + feature.negArea * feature.negCentroidX)
					/ (feature.posArea + feature.negArea)),
				(int) ((feature.posArea * feature.posCentroidY + feature.negArea * feature.negCentroidY)
					/ (feature.posArea + feature.negArea)));

			// equalsIgnoreCase(null) is false for any string, so this block runs for every feature
			// whose text is non-null.
			if (!feature.text.equalsIgnoreCase(null)) {
			    float labelX = feature.labelPosition.xCoord;
			    float labelY = feature.labelPosition.yCoord;
			    int inside;
			    // Empty text skips the inside test and goes straight to the scanline fallback.
			    if (!ObjectUtils.isEmpty(feature.text)) {
				// ray casting: odd number of crossings means the centroid lies inside
				int length = feature.pointIndices.length;
				int crossings = 0;
				for (int k = 0; k < length; k++) {
				    MapPoint p1 = this.data.points[feature.pointIndices[k]];
				    MapPoint p2 = this.data.points[feature.pointIndices[(k + 1) % length]];
				    // Edges are half-open in y so a shared vertex is counted once, and only
				    // crossings strictly to the right of the label point count.
				    if (p1.yCoord != p2.yCoord
					    && !(labelY < Math.min(p1.yCoord, p2.yCoord))
					    && !(labelY >= Math.max(p1.yCoord, p2.yCoord))) {
					double dx = (double) (labelY - p1.yCoord) * (p2.xCoord - p1.xCoord)
						/ (p2.yCoord - p1.yCoord);
					if (p1.xCoord + dx > labelX) {
					    crossings++;
					}
				    }
				}
				if (crossings % 2 == 1) {
				    inside = 1;
				} else {
				    inside = 0;
				}
			    } else {
				inside = 0;
			    }
			    if (inside == 0) {
				// centroid is outside: use the middle of the widest span on the middle scanline
				int midY = (feature.maxY + feature.minY) / 2;
				int length = feature.pointIndices.length;
				// Holds the x values where the line y = midY crosses edges, using the same
				// half-open rule; once sorted, consecutive pairs bound spans inside the polygon.
				ArrayList<Double> crossXs = new ArrayList<>();
				for (int k = 0; k < length; k++) {
				    MapPoint p1 = this.data.points[feature.pointIndices[k]];
				    MapPoint p2 = this.data.points[feature.pointIndices[(k + 1) % length]];
				    if (p1.yCoord != p2.yCoord && midY >= Math.min(p1.yCoord, p2.yCoord)
					    && midY < Math.max(p1.yCoord, p2.yCoord)) {
					crossXs.add(Double.valueOf((double) (midY - p1.yCoord) * (p2.xCoord - p1.xCoord)
						/ (p2.yCoord - p1.yCoord) + p1.xCoord));
				    }
				}
				Collections.sort(crossXs);
				MapPoint labelPos;
				if (!crossXs.isEmpty()) {
				    double maxWidth = 0.0;
				    int best = 0;
				    int k = 0;
				    // Walks the pairs (0,1), (2,3) and so on; maxWidth keeps the widest span and
				    // best keeps its first index. For example, crossings 1, 3, 6, 12 give widths 2
				    // and 6, so best is 2.
				    while (k < crossXs.size()) {
					double width = Math.abs(crossXs.get(k).doubleValue()
						- crossXs.get(k + 1).doubleValue());
					if (width > maxWidth) {
					    best = k;
					} else {
					    width = maxWidth;
					}
					k += 2;
					maxWidth = width;
				    }
				    double left = crossXs.get(best);
				    // The cast applies to the sum before halving: 6 and 12.5 give 18, then 9.
				    int midX = (int) (crossXs.get(best + 1) + left) / 2;
				    labelPos = new MapPoint(midX, midY);
				} else {
				    // With no crossing at midY the feature gets no label position.
				    labelPos = null;
				}
				feature.labelPosition = labelPos;
			    }
			}
			// styleIndex selects the style from the shared DisplayConfig.drawStyles list.
			this.data.features[i].style = (DrawStyle) DisplayConfig.drawStyles.get(this.data.features[i].styleIndex);
		    }
		}
		// loaded is set only after every feature has been processed.
		this.loaded = true;
	    } catch (Exception e) {
		// Any exception from reading or from geometry deletes the map file before it is rethrown.
		File file = new File(vmapPath);
		file.delete();
		// the caller keeps the map it has rather than the part read here
		throw e;
	    }
	    return 0;
	}
	return 0;
    }

    public final MapData getData() {
	if (this.data == null)
	    return null;
	return data;
    }

    /**
     * data is null until load has run, so this getter and getMapAngle need a prior load.
     */
    public final Envelope getEnvelope() {
	return data.envelope;
    }

    public final int getMapAngle() {
	return data.mapAngle;
    }

    private MapData data= null;
    private boolean loaded = false;
    private String path= null;
}
