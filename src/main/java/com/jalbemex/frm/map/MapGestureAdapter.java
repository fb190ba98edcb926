/*
 * Turns two-finger gesture callbacks into MapView zoom and rotation, always relative to the values
 * captured at gesture start. The renderer's needsRedraw stays cleared while the gesture runs and
 * is set again at the end, just before a final refresh.
 */
package com.jalbemex.frm.map;

final class MapGestureAdapter implements MapGestureListener {
	
	private float startZoom;
	private float startRotation;
	final MapView mapView;
	
	private MapGestureAdapter(MapView mapView) {
		this.mapView = mapView;
	}
	
	@Override
	public final void onGestureStart() {
		this.startZoom = this.mapView.getZoomScale();
		this.startRotation = this.mapView.rotation;
		this.mapView.renderer.needsRedraw = false;
	}

	@Override
	public final void onGestureUpdate(float newZoom, double newRotation) {
		if (!this.mapView.rotationEnabled)
			newRotation = 0.0D;
		if (!this.mapView.scaleEnabled)
			newZoom = 1.0F;
		this.mapView.renderer.needsRedraw = false;
		// A larger finger span lowers zoomScale. For example, a start of 1000 with a span ratio of
		// 2 gives 500, which means fewer map units per pixel.
		newZoom = this.startZoom / newZoom;
		if (newZoom < 0.0F)
			newZoom = 0;
		this.mapView.zoomScale = newZoom;
		this.mapView.rotation = this.startRotation + (float) newRotation;
		this.mapView.refresh();
	}

	@Override
	public final void onGestureEnd() {
		this.mapView.renderer.needsRedraw = true;
		this.mapView.refresh();
	}

	/**
	 * The byte argument is ignored. This constructor only delegates to the private one.
	 */
	MapGestureAdapter(MapView mapView, byte unused) {
		this(mapView);
	}
}
