package com.jalbemex.frm.map;

import com.jalbemex.frm.data.GeoPoint;
import com.jalbemex.frm.drawmap.DrawMap;

public final class MapState {

  /**
   * Static, so every MapState and MapView share one map width and height.
   */
  private static float mapWidth;
  private static float mapHeight;
  private GeoPoint center;
  private String source;
  private String mapKey;
  private String cityId;
  private String title;
  private DrawMap drawMap;
  private boolean ready = true;
  private MapView mapView;

  public MapState(MapView mapView1) {
    this.mapView = mapView1;
  }

  /**
   * Hands a loaded map to the view; refresh draws once the key is set. Width and height are in
   * metres, the map file's units are millimetres.
   */
  public final void setMap(DrawMap drawMap, String mapKey, float width, float height) {
    this.drawMap = drawMap;
    this.mapKey = mapKey;
    mapWidth = width;
    mapHeight = height;
  }

  public static float getMapWidth() {
    return mapWidth;
  }

  public static float getMapHeight() {
    return mapHeight;
  }

  public final String getTitle() {
    return title;
  }

  public final GeoPoint getCenter() {
    return center;
  }

  public final String getCityId() {
    return cityId;
  }

  public final String getMapKey() {
    return mapKey;
  }

  public final String getSource() {
    return source;
  }

  public final DrawMap getDrawMap() {
    return drawMap;
  }
}
