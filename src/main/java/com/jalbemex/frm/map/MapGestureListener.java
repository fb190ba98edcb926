/*
 * Callbacks for a two-finger gesture: start, then repeated updates with a span ratio and a
 * rotation in radians, then end.
 */
package com.jalbemex.frm.map;

public abstract interface MapGestureListener {
  public abstract void onGestureEnd();
  public abstract void onGestureUpdate(float newZoom, double newRotation);
  public abstract void onGestureStart();
}
