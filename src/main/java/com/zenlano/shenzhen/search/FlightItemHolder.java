/*
 * Holds one flight row's name, place and icon views so a recycled row skips repeated findViewById
 * lookups.
 */
package com.zenlano.shenzhen.search;

import android.widget.ImageView;
import android.widget.TextView;

final class FlightItemHolder {
    TextView nameView;
    TextView placeView;
    final FlightResultAdapter adapter;
    ImageView iconView;

    FlightItemHolder(FlightResultAdapter adapter) {
        this.adapter = adapter;
    }
}
