/*
 * Paints the map onto the SurfaceView's surface. It locks the whole surface or only clipRect,
 * clears it to white, and draws the DrawMap, the other overlays and the logo. The LocationOverlay
 * is drawn last so the marker sits on top. A full draw marks the offscreen cache stale. The next
 * clipped draw, which MapView requests on touch-down, rebuilds that cache once and then copies the
 * clip region from it through a color filter. The parentCanvas argument is ignored, and MapView
 * passes null.
 */
package com.jalbemex.frm.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.jalbemex.frm.common.ZoomUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class MapRenderer extends MapOverlay {

	private SurfaceHolder surfaceHolder;
	protected int logoCorner;
	private MapView mapView;
	private Bitmap cachedBitmap;
	private Paint cachePaint;
	private boolean needsCacheRebuild;
	public boolean needsRedraw;
	/**
	 * Holds MapOverlay instances. drawOverlays skips every LocationOverlay, and
	 * drawLocationOverlay draws only the first one it finds.
	 */
	private ArrayList overlays;
	protected boolean useClipRect;
	protected Rect clipRect;

	MapRenderer(MapView mapView, SurfaceHolder surfaceHolder) {
		this.mapView = mapView;
		this.surfaceHolder = surfaceHolder;
		this.overlays = new ArrayList();
		this.cachePaint = new Paint();
	}

	/**
	 * Stops at the first LocationOverlay, so any later ones in the list are never drawn.
	 */
	private void drawLocationOverlay(Canvas canvas) {
		int i = 0;
		while (i < this.overlays.size()) {
			MapOverlay overlay = (MapOverlay) this.overlays.get(i);
			if (overlay instanceof LocationOverlay) {
				overlay.draw(canvas);
				return;
			}
			++i;
		}
	}

	private void drawLogo(Canvas canvas) {
		Bitmap logo = null;
		try {
			// The logo is decoded from the app's assets again on every call.
			InputStream is = AppInit.getContext().getAssets().open("logo.png");
			logo = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		Rect logoRect = new Rect();
		// Places a 124x24 px logo box by corner: 0 top-right, 1 top-left, 2 bottom-right raised by
		// five times the ZoomUtils scale, and 3 bottom-left. Other values leave an empty box. For
		// example, in case 2 with height 800 and scale 2, the box runs from top 766 to bottom 790.
		switch (this.logoCorner) {
		case 0:
			logoRect.left = this.mapView.getViewWidth() - 124;
			logoRect.top = 0;
			logoRect.right = this.mapView.getViewWidth();
			logoRect.bottom = 24;
			break;
		case 1:
			logoRect.left = 0;
			logoRect.top = 0;
			logoRect.right = 124;
			logoRect.bottom = 24;
			break;
		case 2:
			ZoomUtils.updateScale();
			logoRect.left = this.mapView.getViewWidth() - 124;
			logoRect.top = (int) (this.mapView.getViewHeight() - 24 - (ZoomUtils
					.getScale() * 5));
			logoRect.right = this.mapView.getViewWidth();
			logoRect.bottom = (int) (this.mapView.getViewHeight() - (ZoomUtils
					.getScale() * 5));
			break;
		case 3:
			logoRect.left = 0;
			logoRect.top = this.mapView.getViewHeight() - 24;
			logoRect.right = 124;
			logoRect.bottom = this.mapView.getViewHeight();
			break;
		default:
			break;
		}
		Paint logoPaint = new Paint();
		logoPaint.setAlpha(180);
		canvas.drawBitmap(logo, null, logoRect, logoPaint);
	}

	/**
	 * Draws in list order, so later overlays paint over earlier ones.
	 */
	private void drawOverlays(Canvas c) {
		int i = this.overlays.size();
		int k = 0;
		while (k < i) {
			Object overlay = this.overlays.get(k);
			if (!(overlay instanceof LocationOverlay)) {
				MapOverlay mapOverlay = (MapOverlay) this.overlays.get(k);
				mapOverlay.draw(c);
			}
			k = k + 1;
		}
	}

	@Override
	public final void draw(Canvas parentCanvas) {
		Canvas surfaceCanvas;
		// Locking with a rectangle limits the posted update to that dirty region.
		if (!this.useClipRect)
			surfaceCanvas = this.surfaceHolder.lockCanvas(null);
		else
			surfaceCanvas = this.surfaceHolder.lockCanvas(this.clipRect);
		// lockCanvas returns null when the surface isn't ready. In that case nothing is drawn or
		// posted.
		if (surfaceCanvas != null) {
			// -1 is opaque white.
			surfaceCanvas.drawColor(-1);
			if (this.mapView.mapState.getDrawMap() != null) {
				float f1 = this.mapView.getMapCenter().getCoordX();
				float f2 = this.mapView.getMapCenter().getCoordY();
				if (!this.useClipRect) {
					try {
						// Marks the cache stale, so the next clipped draw rebuilds it from the
						// current map state.
						this.needsCacheRebuild = true;
						// Map units per pixel. setViewport receives it together with the center,
						// the view size and the selected POI.
						float f3 = 0.0254F * this.mapView.getZoomScale() / 96.0F;
						this.mapView.mapState
								.getDrawMap()
								.setViewport(f1, f2, f3,
										this.mapView.getWidth(),
										this.mapView.getHeight(),
										this.mapView.selectedPoi);
						this.mapView.mapState.getDrawMap().drawClipped(
								surfaceCanvas);
						this.mapView.mapState.getDrawMap().draw(surfaceCanvas,
								this.mapView.getContext(), this.needsRedraw,
								this.mapView);
						drawOverlays(surfaceCanvas);
						drawLogo(surfaceCanvas);
						drawLocationOverlay(surfaceCanvas);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// The old bitmap is recycled before a surface-sized ARGB_8888 one is
					// allocated, which frees its pixel memory. The cache never includes the
					// location marker, which is drawn fresh afterwards.
					if (this.needsCacheRebuild) {
						if (this.cachedBitmap != null) {
							this.cachedBitmap.recycle();
							this.cachedBitmap = null;
						}
						int i = surfaceCanvas.getWidth();
						int j = surfaceCanvas.getHeight();
						Bitmap.Config config = Bitmap.Config.ARGB_8888;
						this.cachedBitmap = Bitmap.createBitmap(i, j,
								config);
						Canvas cacheCanvas = new Canvas(this.cachedBitmap);
						this.mapView.mapState.getDrawMap().drawClipped(
								cacheCanvas);
						this.mapView.mapState.getDrawMap().draw(cacheCanvas,
								this.mapView.getContext(), this.needsRedraw,
								this.mapView);
						drawOverlays(cacheCanvas);
						drawLogo(cacheCanvas);
						cacheCanvas.save();
						cacheCanvas.restore();
						this.needsCacheRebuild = false;
					}
					if (this.cachedBitmap != null) {
						// Identity rows for R, G, B and A, with offsets that add 7 to red and 3 to
						// green. For example, a pixel with red 200 and green 100 comes out as 207
						// and 103, clamped at 255.
						ColorMatrix colorMatrix = new ColorMatrix();
						float[] tempColorMatrix = new float[20];
						tempColorMatrix[0] = 1.0F;
						tempColorMatrix[6] = 1.0F;
						tempColorMatrix[12] = 1.0F;
						tempColorMatrix[18] = 1.0F;
						tempColorMatrix[4] = 7.0F;
						tempColorMatrix[9] = 3.0F;
						colorMatrix.set(tempColorMatrix);
						ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(
								colorMatrix);
						this.cachePaint.setColorFilter(colorFilter);
						Bitmap cachedBitmap = this.cachedBitmap;
						Rect clipRect = this.clipRect;
						Rect namelyClipRect = this.clipRect;
						Paint cachePaint = this.cachePaint;
						// Source and destination are the same rectangle, so the cached pixels land
						// 1:1 in the clipped region.
						surfaceCanvas.drawBitmap(cachedBitmap, clipRect,
								namelyClipRect, cachePaint);
					}
					drawLocationOverlay(surfaceCanvas);
				}
			}
			// Every canvas that was successfully locked must be unlocked and posted, or the
			// surface stays locked.
			this.surfaceHolder.unlockCanvasAndPost(surfaceCanvas);
		}
	}
}
