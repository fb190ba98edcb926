/*
 * Puts an icon that finished loading onto the flight result row that still wants it.
 */
package com.zenlano.shenzhen.search;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class FlightIconCallback implements BitmapCallback {
    final FlightResultAdapter adapter;
    private final String iconUrl;

    FlightIconCallback(FlightResultAdapter adapter, String iconUrl) {
        this.adapter = adapter;
        this.iconUrl = iconUrl;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // findViewWithTag matches by URL, and a recycled row carries its new item's URL. A
                // late bitmap therefore never lands on the wrong row, and a null view means no
                // visible row wants it.
                ImageView view = (ImageView) this.adapter.listView.findViewWithTag(this.iconUrl);
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
            }
        }
    }
}
