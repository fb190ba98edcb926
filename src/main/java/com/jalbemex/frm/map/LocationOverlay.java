/*
 * Draws a location marker at the map state's center point onto the map canvas. The marker is a
 * translucent filled circle with an outline, plus an icon rotated by the heading and the map
 * rotation. It is drawn only when the map state has a DrawMap and a center, its map key equals its
 * source, and its city id equals either the center's label or the title. The radius is turned from
 * map units into pixels by dividing by the view's units-per-pixel factor. Which icon is drawn is
 * copied from mapView.showNormalIcon on each draw.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.jalbemex.frm.data.GeoPoint;
import com.jalbemex.frm.data.ScreenPoint;

public final class LocationOverlay extends MapOverlay {

	private float heading;
	private MapView mapView;
	private int radius;
	private Bitmap normalIcon;
	private Bitmap directionIcon;
	private boolean useNormalIcon;

	@Override
	public final void draw(Canvas c) {
		// Clears no flags and sets flags 3, which is anti-aliasing plus bitmap filtering. The
		// filter then applies to every paint drawn through this canvas, and it stays set after
		// draw returns.
		PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(
				0, 3);
		c.setDrawFilter(drawFilter);
		GeoPoint locationCenter = this.mapView.mapState.getCenter();
		if ((this.mapView.getMapState().getDrawMap() != null)
				&& (locationCenter != null)
				&& this.mapView.mapState.getMapKey().equals(
						this.mapView.mapState.getSource())
				&& (this.mapView.mapState.getCityId().equals(locationCenter
						.getLabel())
						|| ((this.mapView.mapState.getTitle() != null) && this.mapView.mapState
								.getCityId().equals(
										this.mapView.mapState.getTitle())))) {
			ScreenPoint locationScreenPos = this.mapView
					.geoToScreen(locationCenter);
			Paint fillPaint = new Paint();
			fillPaint.setColor(1691608822);
			fillPaint.setDither(true);
			Paint.Cap cap = Paint.Cap.ROUND;
			fillPaint.setStrokeCap(cap);
			Paint.Join join = Paint.Join.ROUND;
			fillPaint.setStrokeJoin(join);
			Paint.Style style = Paint.Style.FILL;
			fillPaint.setStyle(style);
			float f1 = locationScreenPos.getCoordX();
			float f2 = locationScreenPos.getCoordY();
			float f3 = this.mapView.getZoomScale();
			// zoomScale*0.0254/96 is map units per pixel. For example, zoomScale 1000 gives about
			// 0.2646 per pixel, so radius 50 becomes a circle of about 189 px.
			c.drawCircle(f1, f2, this.radius / (f3 * 0.0254F / 96.0F), fillPaint);
			Paint strokePaint = new Paint();
			strokePaint.setColor(-536836928);
			style = Paint.Style.STROKE;
			strokePaint.setStyle(style);
			strokePaint.setAntiAlias(true);
			strokePaint.setStrokeWidth(1.0F);
			f1 = locationScreenPos.getCoordX();
			f2 = locationScreenPos.getCoordY();
			f3 = this.mapView.getZoomScale();
			c.drawCircle(f1, f2, this.radius / (f3 * 0.0254F / 96.0F), strokePaint);
			// The rotation applied below is undone by restore, so later drawing on this canvas is
			// not rotated.
			c.save();
			// The heading field holds radians. getRotationDegrees also returns degrees, so the sum
			// is the icon's angle on screen, applied about the marker's position.
			float heading = (float) Math.toDegrees(this.heading);
			float mapRotation = this.mapView.getRotationDegrees();
			float rotation = heading + mapRotation;
			f1 = locationScreenPos.getCoordX();
			f2 = locationScreenPos.getCoordY();
			c.rotate(rotation, f1, f2);
			Matrix matrix = new Matrix();
			// Moving the bitmap back by half its size centers it on the marker. Because these are
			// int divisions, odd sizes round down.
			f1 = locationScreenPos.getCoordX()
					- this.directionIcon.getWidth() / 2;
			f2 = locationScreenPos.getCoordY()
					- this.directionIcon.getHeight() / 2;
			matrix.postTranslate(f1, f2);
			this.useNormalIcon = this.mapView.showNormalIcon;
			Paint iconPaint = new Paint();
			iconPaint.setAntiAlias(true);
			// The icon is fully opaque when the city matches the center's label. When only the
			// title matched, it is drawn at alpha 100 of 255.
			if (this.mapView.mapState.getCityId().equals(
					locationCenter.getLabel()))
				iconPaint.setAlpha(255);
			else
				iconPaint.setAlpha(100);
			if (!this.useNormalIcon)
				c.drawBitmap(this.directionIcon, matrix, iconPaint);
			else
				c.drawBitmap(this.normalIcon, matrix, iconPaint);
			c.restore();
		}
	}
}
