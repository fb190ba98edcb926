/*
 * Holds one food row's name, place and icon views so recycled rows skip findViewById.
 */
package com.zenlano.shenzhen.search;

import android.widget.ImageView;
import android.widget.TextView;

final class FoodItemHolder {
    TextView nameView;
    TextView placeView;
    final FoodResultAdapter adapter;
    ImageView iconView;

    FoodItemHolder(FoodResultAdapter adapter) {
        this.adapter = adapter;
    }
}
