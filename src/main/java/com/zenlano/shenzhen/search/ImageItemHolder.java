/*
 * Holds one image row's icon and name views, stored in the view's tag for reuse.
 */
package com.zenlano.shenzhen.search;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageItemHolder {
    final NameImageAdapter adapter;
    ImageView iconView;
    TextView nameView;

    ImageItemHolder(NameImageAdapter adapter) {
        this.adapter = adapter;
    }
}
