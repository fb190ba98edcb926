/*
 * Marker type with no fields; MapData holds an array of it.
 */
package com.jalbemex.frm.vmap;

public final class VmapMarker {
}
