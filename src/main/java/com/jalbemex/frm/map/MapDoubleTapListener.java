/*
 * Handles a map view's double taps and confirmed single taps. A double tap acts only when tilt is
 * enabled and the zoom scale exceeds 150: it moves the centre halfway toward the tapped point and
 * halves the zoom scale value. A confirmed single tap goes first to the view's overlay blocker.
 */
package com.jalbemex.frm.map;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jalbemex.frm.data.GeoPoint;

/**
 * 双击缩放监听
 */
final class MapDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    MapDoubleTapListener(MapView mapview) {
	super();
	this.mapView = mapview;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent me) {
	if (this.mapView.tiltEnabled
		&& this.mapView.getZoomScale() > 150) {
	    GeoPoint geopoint = this.mapView.screenToGeo(me.getX(), me.getY());
	    MapView mapview = this.mapView;
	    // Halfway point, e.g. centre (100, 200) and tap (300, 400) give the new centre (200, 300).
	    float f = (this.mapView.mapCenter.getCoordX() + geopoint.getCoordX()) / 2;
	    float coordY = this.mapView.mapCenter.getCoordY();
	    float f1 = (geopoint.getCoordY() + coordY) / 2;
	    GeoPoint geopoint1 = new GeoPoint(f, f1);
	    mapview.setMapCenter(geopoint1);
	    this.mapView.setZoomScale(this.mapView.getZoomScale() / 2);
	    this.mapView.geoToScreen(this.mapView.mapCenter);
	    return true;
	}
	return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
	return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
	if (this.mapView.overlayBlocker != null &&
		this.mapView.overlayBlocker.onSingleTap())
	    return true;
	return false;
    }

    final MapView mapView;
}
