/*
 * A ViewGroup that shows the map on a SurfaceView (child 0) and an optional overlay view (child 1)
 * placed to follow a geo anchor. It holds the view state: mapCenter in map units, zoomScale, and
 * rotation in radians. Screen pixels and map coordinates convert through the factor
 * zoomScale*0.0254/96 (map units per pixel), with the view center and the rotation applied.
 * refresh clamps zoom and center, shifts the overlay, then has the renderer draw synchronously.
 * Touches pass through the touch blocker, then the multi-touch handler, then the gesture detector.
 */
package com.jalbemex.frm.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jalbemex.frm.common.DisplayConfig;
import com.jalbemex.frm.common.LocationManager;
import com.jalbemex.frm.common.ObjectUtils;
import com.jalbemex.frm.data.AbstractPOI;
import com.jalbemex.frm.data.GeoPoint;
import com.jalbemex.frm.data.ScreenPoint;

import java.util.TimerTask;

public class MapView extends ViewGroup {

  /**
   * In radians. getRotationDegrees and the coordinate conversions read it directly.
   */
  public float rotation = 0;
  private final float unitScale = 1.0f;
  protected final Handler handler = new Handler();
  boolean interactionEnabled = true;
  boolean rotationEnabled = true, scaleEnabled = true;
  /**
   * anchorX/anchorY is a map position. anchorPoint is the screen position where the overlay's box
   * was set up; refresh uses the difference between them.
   */
  ScreenPoint anchorPoint;
  float anchorX, anchorY;
  TouchBlocker overlayBlocker;
  private GestureDetector gestureDetector;
  /**
   * These fields are the base box of child 1 before offsetX/offsetY are added. They are used both
   * for layout and for the touch-down clip region.
   */
  int overlayLeft, overlayTop;
  private int overlayRight, overlayBottom;
  int offsetX = 0, offsetY = 0;
  boolean scrollEnabled = true;
  boolean tiltEnabled = true;
  GeoPoint mapCenter;
  private boolean moving = false;
  public MapRenderer renderer;
  private MultiTouchHandler multiTouchHandler;
  /**
   * refresh turns only 0 into the minimum scale. This initial -1 is below 150, so the first
   * refresh clamps it to 150.
   */
  float zoomScale = -1.0F;
  protected Rect viewRect = new Rect();
  AbstractPOI selectedPoi;
  private boolean redrawNeeded = true;
  private int status = 0;
  float[] gravity = new float[3];
  float[] geomagnetic = new float[3];
  float[] orientationAngles = new float[3];
  float[] rotationMatrix = new float[9];
  private SurfaceView surfaceView;
  private int mode;
  public boolean showNormalIcon = true;
  boolean touchStarted;
  private boolean tapPending;
  private boolean layoutEnabled = true;
  boolean touchActive;
  public boolean tapReleased = false;
  private boolean gestureBlocked = true;
  public MapState mapState;
  private TouchBlocker touchBlocker;
  private TouchInterceptor touchInterceptor;
  private TimerTask resetTask;
  /**
   * Registered with LocationManager in init so location messages trigger a refresh.
   */
  Handler messageHandler = new MapMessageHandler(this);

  public MapView(Context context) {
    super(context);
    this.init(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.init(context);
  }

  /**
   * The order sets the child indexes: the surface becomes child 0 and the plain View becomes child
   * 1, which onLayout and onTouchEvent rely on.
   */
  private void init(Context context) {
	this.surfaceView = new SurfaceView(context);
    this.addView(this.surfaceView);
    this.renderer = new MapRenderer(this, this.surfaceView.getHolder());
    View overlayView = new View(context);
    this.addView(overlayView);
    this.mapState = new MapState(this);
    this.mode = 0;
    this.gestureBlocked = true;
    this.multiTouchHandler = new MultiTouchHandler(this.getContext(),
        new MapGestureAdapter(this, (byte) 0));
    // Registers the handler only when LocationManager reports status 0.
    if (LocationManager.getInstance().getStatus() == 0) {
      LocationManager.getInstance().addHandler(this.messageHandler);
    }
    MapSurfaceCallback surfaceCallback = new MapSurfaceCallback(this);
    this.surfaceView.getHolder().addCallback(surfaceCallback);
    this.setLongClickable(true);
    this.setFocusable(true);
    this.gestureDetector = new GestureDetector(this.getContext(),
        new MapGestureDetectorListener(this, (byte) 0));
    this.gestureDetector.setOnDoubleTapListener(new MapDoubleTapListener(this));
    Resources resources = context.getResources();
    // 12 scaled pixels rounded to an int. For example, scaledDensity 2 gives 24.5, stored as 24.
    float f = resources.getDisplayMetrics().scaledDensity * 12.0F + 0.5F;
    DisplayConfig.textPadding = (int) f;
  }

  /**
   * Returns [minX, minY, maxX, maxY] for the map center. Each is half the view in map units from
   * the map edge, pushed 90 px further out. For example, width 1000 px at zoomScale 960 gives
   * 0.254 units per pixel, so a half of 127 and a margin of 22.86. A map width of 400 then gives x
   * from 104.14 to 295.86. When the map is narrower than the view, min and max swap, so the range
   * stays ordered.
   */
  private float[] computeBounds() {
    float screenDiagonal = this.getWidth() / 2;
    float screenWidth = this.getHeight() / 2;
    float scaleFactor = this.zoomScale * 0.0254F / 96.0F;
    float margin = 90.0F * scaleFactor;
    float centerX = screenDiagonal * scaleFactor;
    float centerY = screenWidth * scaleFactor;
    MapState mapState = this.mapState;
    float mapWidth = MapState.getMapWidth() - centerX;
    mapState = this.mapState;
    float mapHeight = MapState.getMapHeight() - centerY;
    return new float[] { Math.min(centerX, mapWidth) - margin,
        Math.min(centerY, mapHeight) - margin,
        Math.max(centerX, mapWidth) + margin,
        Math.max(centerY, mapHeight) + margin };
  }

  public final float getRotationDegrees() {
    return (float) (this.rotation / 3.141592653589793D * 180.0D);
  }

  /**
   * Inverse of geoToScreen: take the offset from the view center, scale it to map units, rotate it
   * by -rotation, and add the center. Returns null before a center exists.
   */
  public final GeoPoint screenToGeo(float screenX, float screenY) {
    GeoPoint geoPoint;
    if (this.mapCenter == null) {
      geoPoint = null;
    } else {
      float f1 = (screenX - this.getWidth() / 2) * (this.zoomScale * 0.0254F / 96.0F);
      float f2 = (screenY - this.getHeight() / 2) * (this.zoomScale * 0.0254F / 96.0F);
      float f3 = (float) (f1 * Math.cos(-this.rotation) - f2
          * Math.sin(-this.rotation));
      float f4 = (float) (f1 * Math.sin(-this.rotation) + f2
          * Math.cos(-this.rotation));
      geoPoint = new GeoPoint(f3 + this.mapCenter.getCoordX(), f4 + this.mapCenter.getCoordY());
    }
    return geoPoint;
  }

  public final void setZoomScale(float zoomScale) {
    this.zoomScale = zoomScale;
    this.renderer.needsRedraw = true;
    this.refresh();
  }

  /**
   * Clamps into computeBounds at the current zoom and stores a new GeoPoint. A null point is
   * ignored. No redraw happens here.
   */
  public final void setMapCenter(GeoPoint point) {
    if (point != null) {
      float newX = point.getCoordX();
      float newY = point.getCoordY();
      float scale = this.zoomScale;
      float[] bounds = computeBounds();
      if (newX < bounds[0]) {
        newX = bounds[0];
      }
      if (newY < bounds[1]) {
        newY = bounds[1];
      }
      if (newX > bounds[2]) {
        newX = bounds[2];
      }
      if (newY > bounds[3]) {
        newY = bounds[3];
      }
      this.mapCenter = new GeoPoint(newX, newY);
    }
  }

  /**
   * mapCenter must already be set. For example, with rotation 0 and zoomScale 960, a point 25.4
   * units right of the center lands 100 px right of the view's middle.
   */
  public final ScreenPoint geoToScreen(GeoPoint point) {
    ScreenPoint result;
    float deltaX = (point.getCoordX() - this.mapCenter.getCoordX())
        / (this.zoomScale * 0.0254F / 96.0F);
    float deltaY = (point.getCoordY() - this.mapCenter.getCoordY())
        / (this.zoomScale * 0.0254F / 96.0F);
    if (this.rotation != 0.0F) {
      float rotatedX = (float) (deltaX * Math.cos(this.rotation) - deltaY
          * Math.sin(this.rotation));
      float rotatedY = (float) (deltaX * Math.sin(this.rotation) + deltaY
          * Math.cos(this.rotation));
      result = new ScreenPoint(rotatedX + this.getWidth() / 2, rotatedY
          + this.getHeight() / 2);
    } else {
        result = new ScreenPoint(deltaX + this.getWidth() / 2, deltaY + this.getHeight() / 2);
    }
    return result;
  }

  public final MapState getMapState() {
    return this.mapState;
  }

  /**
   * GestureDetector distances are previous minus current position. Adding them moves the center
   * opposite to the finger, so the map follows the touch. The center is changed in place and not
   * clamped; refresh clamps it.
   */
  protected final void scrollBy(float deltaX, float deltaY) {
    if (this.mapCenter != null) {
      float scale = 0.0254F * this.zoomScale / 96.0F;
      float scaledDeltaX = deltaX * scale;
      float scaledDeltaY = deltaY * scale;
      // Rotating by -rotation turns the screen-axis movement into map axes.
      float rotatedDeltaX = (float) (scaledDeltaX * Math.cos(-this.rotation) - scaledDeltaY * Math.sin(-this.rotation));
      float rotatedDeltaY = (float) (scaledDeltaY * Math.cos(-this.rotation) + scaledDeltaX * Math.sin(-this.rotation));
      float newX = rotatedDeltaX + this.mapCenter.getCoordX();
      float newY = rotatedDeltaY + this.mapCenter.getCoordY();
      this.mapCenter.setCoordX(newX);
      this.mapCenter.setCoordY(newY);
      this.refresh();
    }
  }

  public final GeoPoint getMapCenter() {
    return this.mapCenter;
  }

  /**
   * Does nothing until the map key is non-empty. Zoom is fixed before the center is clamped,
   * because the bounds depend on the final zoom.
   */
  public final void refresh() {
    long l1 = System.currentTimeMillis();
    if (!ObjectUtils.isEmpty(this.mapState
        .getMapKey())) {
      if (this.mapCenter == null) {
        MapState mapState = this.mapState;
        float x = MapState.getMapWidth() / 2.0F;
        mapState = this.mapState;
        float y = MapState.getMapHeight() / 2.0F;
        this.mapCenter = new GeoPoint(x, y);
      }
      if (this.zoomScale == 0.0F) {
        float minScale = this.computeMinScale();
        this.zoomScale = minScale;
      }
      // computeMinScale gives infinity when the view height or width is 0. That case is replaced
      // here by 4983.
      if (this.zoomScale == Float.POSITIVE_INFINITY) {
        this.zoomScale = 4983.0F;
        // setZoomScale calls refresh again. The stored value already passes these checks, so the
        // recursion ends after one level.
        this.setZoomScale(this.zoomScale);
      }
      if (this.zoomScale < 150.0F) {
        this.zoomScale = 150.0F;
        this.setZoomScale(this.zoomScale);
      }
      if (this.zoomScale > 5000.0F) {
        this.zoomScale = 5000.0F;
        this.setZoomScale(this.zoomScale);
      }
      float zoomScale = this.zoomScale;
      float[] bounds = this.computeBounds();
      float newX = this.mapCenter.getCoordX();
      float newY = this.mapCenter.getCoordY();
      if (newX < bounds[0]) {
        newX = bounds[0];
      }
      if (newY < bounds[1]) {
        newY = bounds[1];
      }
      if (newX > bounds[2]) {
        newX = bounds[2];
      }
      if (newY > bounds[3]) {
        newY = bounds[3];
      }
      this.mapCenter.setCoordX(newX);
      this.mapCenter.setCoordY(newY);
      int width = this.getWidth();
      int height = this.getHeight();
      GeoPoint t;
      ScreenPoint anchorScreen;
      // Offset is the anchor's current screen position minus anchorPoint, so child 1 moves by as
      // much as the anchor has moved on screen.
      if (getChildCount() > 1) {
        float anchorX = this.anchorX;
        float anchorY = this.anchorY;
        t = new GeoPoint(anchorX, anchorY);
        anchorScreen = this.geoToScreen(t);
        if (this.anchorPoint != null) {
          this.offsetX = (int) -(this.anchorPoint.getCoordX() - anchorScreen.getCoordX());
          this.offsetY = (int) -(this.anchorPoint.getCoordY() - anchorScreen.getCoordY());
          this.requestLayout();
          this.invalidate();
        }
      }
      if (this.renderer != null)
        try {
          // Draws synchronously on the calling thread.
          this.renderer.draw(null);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    long l2 = System.currentTimeMillis();
  }

  public final int getViewHeight() {
    return this.getHeight();
  }

  public final int getViewWidth() {
    return this.getWidth();
  }

  public final float getZoomScale() {
    return this.zoomScale;
  }

  /**
   * The zoomScale at which the whole map fits the view: the larger of the units-per-pixel ratios,
   * converted back into zoomScale and multiplied by DisplayConfig.scaleFactor. For example, a map
   * height of 800 on an 800 px view gives about 3779.5 before that factor.
   */
  public final float computeMinScale() {
    MapState mapState = this.mapState;
    float f2 = MapState.getMapHeight() / this.getHeight();
    mapState = this.mapState;
    float f3 = MapState.getMapWidth() / this.getWidth();
    float f1 = Math.max(f2, f3);
    float f4 = f1 / 0.0254F * 96.0F;
    return f4 * DisplayConfig.scaleFactor;
  }

  public final void stopMoving() {
    this.moving = false;
  }

  /**
   * Visibility 0 is VISIBLE. Child 1 is placed at its base box shifted by the anchor offset.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View contentView = getChildAt(0);
    contentView.setVisibility(0);
    contentView.layout(0, 0, this.getWidth(), this.getHeight());
    if (this.getChildCount() > 1) {
      View controlsView = this.getChildAt(1);
      controlsView.setVisibility(0);
      int left = this.overlayLeft + this.offsetX;
      int top = this.overlayTop + this.offsetY;
      int right = this.overlayRight + this.offsetX;
      int bottom = this.overlayBottom + this.offsetY;
      controlsView.layout(left, top, right, bottom);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    this.touchStarted = true;
    this.tapPending = false;
    // On ACTION_DOWN, child 1 is hidden (4 is INVISIBLE). One clipped draw from the cache then
    // repaints the box it covered, and clipping is switched off again.
    if (event.getAction() == 0) {
      this.moving = true;
      this.tapReleased = false;
      this.touchActive = true;
      if (this.getChildCount() > 1) {
        View overlayView = this.getChildAt(1);
        int visibility = 4;
        overlayView.setVisibility(visibility);
      }
      int left = this.overlayLeft + this.offsetX;
      int top = this.overlayTop + this.offsetY;
      int right = this.overlayRight + this.offsetX;
      int bottom = this.overlayBottom + this.offsetY;
      Rect clipRect = new Rect(left, top, right, bottom);
      this.renderer.useClipRect = true;
      this.renderer.clipRect = clipRect;
      this.refresh();
      this.renderer.useClipRect = false;
    }
    this.gestureBlocked = false;
    // A blocker that claims the gesture keeps the event away from both the multi-touch handler and
    // the gesture detector.
    if (this.touchBlocker != null && this.touchBlocker.isGestureBlocked()) {
      this.gestureBlocked = true;
    } else {
      // getAction keeps the pointer-index bits, so this matches only when the pointer at index 0
      // lifts.
      if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {
        this.moving = true;
      }
      if (event.getAction() == MotionEvent.ACTION_UP) {
        this.touchActive = false;
        this.tapReleased = true;
        this.gestureBlocked = true;
        this.moving = false;
        // Cancels any pending task before posting a new one, so only one delayed redraw is ever
        // queued.
        if (this.resetTask != null) {
          this.resetTask.cancel();
          this.handler.removeCallbacks(this.resetTask);
        }
        this.resetTask = new DelayedRedrawTask(this);
        this.handler.postDelayed(this.resetTask, 200L);
        this.refresh();
      }
      // The gesture detector sees only the events that the multi-touch handler did not consume.
      boolean multiTouchHandled = this.multiTouchHandler.onTouch(event);
      if (!multiTouchHandled) {
        this.gestureDetector.onTouchEvent(event);
      }
    }
    return true;
  }
}
