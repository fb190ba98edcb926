/*
 * Surface callbacks for the map view. On creation it registers the view's handler with the
 * location manager, may reset an unset zoom to the minimum scale, copies the view size into
 * DisplayConfig and paints the surface blue. On change it refreshes the view, and on destruction
 * it unregisters the handler.
 */
package com.jalbemex.frm.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;

import com.jalbemex.frm.common.DisplayConfig;
import com.jalbemex.frm.common.LocationManager;

final class MapSurfaceCallback implements SurfaceHolder.Callback {
    MapSurfaceCallback(MapView mapview) {
	super();
	this.mapView = mapview;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder scr,
	    int format, int width, int height) {
	mapView.refresh();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder scr) {
	// Registration is skipped whenever any handler is already registered, even one that is not
	// this view's.
	if (LocationManager.getInstance().getHandlerCount() == 0)
	    LocationManager.getInstance().addHandler(this.mapView.messageHandler);
	// Only a zoom of exactly -1f or 4983f is recomputed, and only once both view dimensions are
	// nonzero and map state exists.
	if ((mapView.zoomScale == -1f ||
		mapView.zoomScale == 4983f) &&
		mapView.getViewHeight() != 0 &&
		mapView.getViewWidth() != 0)
	    if (mapView.mapState != null) {
		this.mapView.zoomScale = this.mapView.computeMinScale();
	    }
	DisplayConfig.viewHeight = mapView.getViewHeight();
	DisplayConfig.viewWidth = mapView.getViewWidth();
	// lockCanvas and unlockCanvasAndPost must pair so the blue fill is shown and the surface is
	// released.
	Canvas c = scr.lockCanvas();
	c.drawColor(Color.BLUE);
	scr.unlockCanvasAndPost(c);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder scr) {
	LocationManager.getInstance().removeHandler(mapView.messageHandler);
    }

    final MapView mapView;
}
