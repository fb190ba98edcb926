package com.jalbemex.frm.map;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalbemex.frm.drawmap.DrawMap;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Example of the indoor-map library: Robolectric starts XunluMapApp (its init), the example
 * creates a MapView and a DrawMap, loads the sample map and saves what the view draws to
 * target/map-example.png. Run: mvn -q test -Dtest=IndoorMapExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XunluMapApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndoorMapExample {

  @Test
  public void drawSampleMap() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The loader takes a file path (and deletes a file it cannot read), so it gets a copy.
    File map = new File(context.getFilesDir(), "sample.vmap");
    Files.copy(Paths.get("src/main/native/sample.vmap"), map.toPath(), StandardCopyOption.REPLACE_EXISTING);
    MapView mapView = new MapView(context);
    DrawMap drawMap = new DrawMap(mapView);
    drawMap.load(map.getPath(), "02:00:00:00:00:00", "");
    Bitmap screen = BitmapSurfaceHolder.show(mapView, 800, 480);
    try (FileOutputStream out = new FileOutputStream("target/map-example.png")) {
      screen.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
