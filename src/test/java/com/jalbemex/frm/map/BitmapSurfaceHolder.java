package com.jalbemex.frm.map;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * The host's part under Robolectric, whose SurfaceView has no surface: a surface holder whose
 * canvas draws into a bitmap, handed to a MapView the way Android shows it.
 */
final class BitmapSurfaceHolder implements SurfaceHolder {

  private final Bitmap bitmap;

  private BitmapSurfaceHolder(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  /** Lays the view out at the size, creates its surface and returns the bitmap it draws into. */
  static Bitmap show(MapView mapView, int width, int height) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    mapView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    mapView.layout(0, 0, width, height);
    SurfaceHolder holder = new BitmapSurfaceHolder(bitmap);
    mapView.renderer = new MapRenderer(mapView, holder);
    SurfaceView surfaceView = (SurfaceView) mapView.getChildAt(0);
    for (Callback callback : shadowOf(surfaceView).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(holder);
      callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
    }
    return bitmap;
  }

  @Override public Canvas lockCanvas() {
    return new Canvas(bitmap);
  }

  @Override public Canvas lockCanvas(Rect dirty) {
    Canvas canvas = new Canvas(bitmap);
    if (dirty != null) {
      canvas.clipRect(dirty);
    }
    return canvas;
  }

  @Override public void unlockCanvasAndPost(Canvas canvas) {}
  @Override public void addCallback(Callback callback) {}
  @Override public void removeCallback(Callback callback) {}
  @Override public boolean isCreating() { return false; }
  @Override public void setType(int type) {}
  @Override public void setFixedSize(int width, int height) {}
  @Override public void setSizeFromLayout() {}
  @Override public void setFormat(int format) {}
  @Override public void setKeepScreenOn(boolean screenOn) {}
  @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
  @Override public Surface getSurface() { return null; }
}
