/*
 * Robolectric tests of the indoor-map library with native graphics, so drawn pixels can be read
 * back. Before each test the sample map is copied into the app's files directory, loaded through a
 * DrawMap bound to a new MapView, and shown at 800 x 480 through BitmapSurfaceHolder, whose bitmap
 * then holds what the view draws. The tests check the parsed map data, geo-to-screen conversion
 * against those pixels, logo drawing, touch gestures fed to onTouchEvent, and a corrupt file. The
 * touch and twoFingers helpers build the MotionEvents by hand.
 */
package com.jalbemex.frm.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;

import com.jalbemex.frm.common.DisplayConfig;
import com.jalbemex.frm.data.GeoPoint;
import com.jalbemex.frm.data.ScreenPoint;
import com.jalbemex.frm.drawmap.DrawMap;
import com.jalbemex.frm.vmap.MapData;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The indoor-map library: the sample map loaded by the native reader and shown in a MapView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XunluMapApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndoorMapTest {

  /**
   * An inch, 0.0254 m, over 96 pixels an inch: about 0.000265 m a pixel, so a zoom scale times
   * this gives metres a screen pixel, for example 0.25 m at a scale near 945.
   */
  private static final float METRES_PER_PIXEL_AT_1 = 0.0254F / 96.0F;

  private Context context;
  private MapView mapView;
  private DrawMap drawMap;
  private Bitmap screen;

  @Before
  public void showSampleMap() throws Exception {
    context = RuntimeEnvironment.getApplication();
    File map = new File(context.getFilesDir(), "sample.vmap");
    // Each test loads a fresh copy, since the loader reads the map by path.
    Files.copy(Paths.get("src/main/native/sample.vmap"), map.toPath(), StandardCopyOption.REPLACE_EXISTING);
    mapView = new MapView(context);
    drawMap = new DrawMap(mapView);
    drawMap.load(map.getPath(), "02:00:00:00:00:00", "");
    // Sizes the view and creates its surface; screen is the bitmap the view's holder draws into
    // from then on.
    screen = BitmapSurfaceHolder.show(mapView, 800, 480);
  }

  @Test
  public void loadsTheSampleMapIntoTheView() {
    MapData data = drawMap.getMapInfo();
    // Counts, envelope, angle and the fourth feature's text are those of the sample file; the
    // view's map state must hold the same DrawMap that loaded it.
    assertEquals(32, data.points.length);
    assertEquals(8, data.features.length);
    assertEquals(Arrays.asList(0, 0, 200000, 100000),
        Arrays.asList(data.envelope.minX, data.envelope.minY, data.envelope.maxX, data.envelope.maxY));
    assertEquals(15, data.mapAngle);
    assertEquals("安全检查", data.features[3].text);
    assertSame(drawMap, mapView.getMapState().getDrawMap());
    // the whole 200 m x 100 m map fits the 800 px width: 0.25 m a pixel
    assertEquals(0.25F, mapView.getZoomScale() * METRES_PER_PIXEL_AT_1, 0.001F);
  }

  @Test
  public void geoToScreenAndBackAtAZoomMatchesTheDrawing() {
    // A quarter turn and a fixed scale of 1000 move the test off the fitted view; the round trip
    // must still come back within 0.01.
    mapView.rotation = (float) (Math.PI / 2);
    mapView.setZoomScale(1000);
    GeoPoint inSecurity = new GeoPoint(85, 15);
    // screen is the same bitmap the holder hands out, so the pixel check reads the view as drawn
    // after the rotation and zoom.
    ScreenPoint point = mapView.geoToScreen(inSecurity);
    GeoPoint back = mapView.screenToGeo(point.getCoordX(), point.getCoordY());
    assertEquals(85, back.getCoordX(), 0.01F);
    assertEquals(15, back.getCoordY(), 0.01F);
    // the security area's fill (style 7) is drawn where geoToScreen puts the point
    assertEquals(0xffd9f2d0, screen.getPixel((int) point.getCoordX(), (int) point.getCoordY()));
  }

  @Test
  public void aNameListedAsALogoIsDrawnWithItsLogo() throws Exception {
    Bitmap logo = BitmapFactory.decodeStream(context.getAssets().open("xinglitiqu.png"));
    // logoNames is a static map shared by all views; the finally below empties it so no later test
    // sees the entry.
    DisplayConfig.logoNames.put("安全检查", "xinglitiqu");
    try {
      // A new view is loaded and shown after the entry is added; the view from setup plays no
      // part.
      MapView view = new MapView(context);
      // The logo's pixel at (16, 16) must match the screen pixel at (400, 140), inside the square
      // drawn for the label.
      new DrawMap(view).load(new File(context.getFilesDir(), "sample.vmap").getPath(), "02:00:00:00:00:00", "");
      // a 120 px square centred on the security area's label
      assertEquals(logo.getPixel(16, 16), BitmapSurfaceHolder.show(view, 800, 480).getPixel(400, 140));
    } finally {
      // Cleared even when the assertion fails, since logoNames outlives this test.
      DisplayConfig.logoNames.clear();
    }
  }

  @Test
  public void dragMovesTheCentre() {
    float x = mapView.getMapCenter().getCoordX();
    float y = mapView.getMapCenter().getCoordY();
    // Down at the view centre, then two moves of 30 px left and 10 px down each; at the fitted
    // 0.25 m a pixel that totals 15 m and 5 m, with geo y growing upward as screen y grows
    // downward.
    touch(MotionEvent.ACTION_DOWN, 400, 240);
    touch(MotionEvent.ACTION_MOVE, 370, 250);
    touch(MotionEvent.ACTION_MOVE, 340, 260);
    touch(MotionEvent.ACTION_UP, 340, 260);
    // the map follows the finger: 60 px left and 20 px down move the centre 15 m right, 5 m up
    assertEquals(x + 15, mapView.getMapCenter().getCoordX(), 0.01F);
    assertEquals(y - 5, mapView.getMapCenter().getCoordY(), 0.01F);
  }

  @Test
  public void pinchIsClampedToTheZoomBounds() {
    // Pinching the fingers from 400 px apart to 20 px drives the scale up to the 5000 limit;
    // spreading them from 20 to 700 then brings it down to 150, the other limit.
    pinch(400, 20);
    assertEquals(5000, mapView.getZoomScale(), 0);
    pinch(20, 700);
    assertEquals(150, mapView.getZoomScale(), 0);
  }

  @Test
  public void oneFingerLeftAfterAPinchStillDragsTheMap() {
    // The action's index bits name pointer index 1 as the finger going down or up;
    // ACTION_POINTER_DOWN alone would mean index 0.
    int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    touch(MotionEvent.ACTION_DOWN, 50, 240);
    // The second finger lands at x 300, moves to 320 and lifts, leaving pointer 0 at x 50, where
    // the single-finger moves below carry on.
    mapView.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | second, 300));
    mapView.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 320));
    mapView.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | second, 320));
    float x = mapView.getMapCenter().getCoordX();
    // Three 30 px steps right from x 50 with only the first finger down; the drag has to work
    // although a pinch just ended.
    touch(MotionEvent.ACTION_MOVE, 80, 240);
    touch(MotionEvent.ACTION_MOVE, 110, 240);
    touch(MotionEvent.ACTION_MOVE, 140, 240);
    touch(MotionEvent.ACTION_UP, 140, 240);
    // the finger that stays moves right, so the centre moves left
    assertTrue(mapView.getMapCenter().getCoordX() < x);
  }

  @Test
  public void corruptFileFailsAsTheLoaderDoes() throws Exception {
    File bad = new File(context.getFilesDir(), "bad.vmap");
    byte[] sample = Files.readAllBytes(Paths.get("src/main/native/sample.vmap"));
    // Only the first 100 bytes of the sample, so the file is cut short.
    Files.write(bad.toPath(), Arrays.copyOf(sample, 100));
    MapView other = new MapView(context);
    new DrawMap(other).load(bad.getPath(), "02:00:00:00:00:00", "");
    // The loader deletes the file it could not read and leaves the new view with no DrawMap.
    assertFalse(bad.exists());
    assertNull(other.getMapState().getDrawMap());
    // a map already shown stays when a corrupt one fails to load in its place
    Files.write(bad.toPath(), Arrays.copyOf(sample, 100));
    // Rewritten because the failed load deleted it; loading it into the DrawMap from setup must
    // keep the sample's 8 features.
    drawMap.load(bad.getPath(), "02:00:00:00:00:00", "");
    assertEquals(8, drawMap.getMapInfo().features.length);
  }

  private void touch(int action, float x, float y) {
    // A single-pointer event at time 0 with no meta state; its pointer has id 0, the same id as
    // the first finger in twoFingers.
    mapView.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  /** First finger at (50, 240), the second moves along the span from fromSpan to toSpan. */
  private void pinch(float fromSpan, float toSpan) {
    touch(MotionEvent.ACTION_DOWN, 50, 240);
    int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    mapView.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | second, fromSpan));
    mapView.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, toSpan));
    mapView.onTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | second, toSpan));
    touch(MotionEvent.ACTION_UP, 50, 240);
  }

  private static MotionEvent twoFingers(int action, float span) {
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
    for (int i = 0; i < 2; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      // Both fingers sit on row 240, the second span px right of the first at x 50, so span is
      // their distance.
      coords[i].x = 50 + i * span;
      coords[i].y = 240;
    }
    // Two pointers with no meta or button state, precision 1, and device, edge flags, source and
    // flags all 0.
    return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
  }
}
