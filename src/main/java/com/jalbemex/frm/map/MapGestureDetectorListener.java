/*
 * Handles single-pointer gestures from Android's GestureDetector for MapView. A scroll pans the
 * map, and a tap-up stops movement and refreshes. Flings, long presses and show-press do nothing.
 */
package com.jalbemex.frm.map;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class MapGestureDetectorListener implements GestureDetector.OnGestureListener {

	final MapView mapView;

	private MapGestureDetectorListener(MapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		// Clears needsRedraw at touch-down. Returning false leaves the down event unconsumed.
		this.mapView.renderer.needsRedraw = false;
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent startEvent,
			MotionEvent endEvent, float velocityX, float velocityY) {
		return true;
	}

	@Override
	public final void onLongPress(MotionEvent event) {
	}

	@Override
	public final boolean onScroll(MotionEvent startEvent,
			MotionEvent endEvent, float distanceX, float distanceY) {
		// Scroll distances are raw pixels. MapView.scrollBy converts them into map units and takes
		// the rotation into account.
		if (this.mapView.scrollEnabled) {
			MapView view = this.mapView;
			float deltaX = distanceX;
			float deltaY = distanceY;
			view.scrollBy(deltaX, deltaY);
		}
		return true;
	}

	@Override
	public final void onShowPress(MotionEvent event) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event) {
		// Every action value reaches the same branch, so each tap-up stops the movement and
		// redraws.
		switch (event.getAction()) {
		default:
		case 1:
			this.mapView.stopMoving();
			this.mapView.refresh();
		}
		return false;
	}

	MapGestureDetectorListener(MapView mapView, byte dummyParam) {
		this(mapView);
	}
}
