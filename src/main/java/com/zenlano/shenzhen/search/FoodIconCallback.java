/*
 * Puts an icon that finished loading onto the food result row that still shows that URL.
 */
package com.zenlano.shenzhen.search;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class FoodIconCallback implements BitmapCallback {
    final FoodResultAdapter adapter;
    private final String iconUrl;

    FoodIconCallback(FoodResultAdapter adapter, String iconUrl) {
        this.adapter = adapter;
        this.iconUrl = iconUrl;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // A row recycled for another item has a different URL tag, so the bitmap is
                // dropped; a null view means no visible row wants it.
                ImageView view = (ImageView) this.adapter.listView.findViewWithTag(this.iconUrl);
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
            }
        }
    }
}
