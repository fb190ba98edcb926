/*
 * Puts a loaded image onto the NameImageAdapter row whose icon is still tagged with the requested
 * URL.
 */
package com.zenlano.shenzhen.search;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class NameIconCallback implements BitmapCallback {
    final NameImageAdapter adapter;
    private final String iconUrl;

    NameIconCallback(NameImageAdapter adapter, String iconUrl) {
        this.adapter = adapter;
        this.iconUrl = iconUrl;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Recycled rows carry their new item's URL, so a stale bitmap finds no view and is
                // dropped.
                ImageView view = (ImageView) this.adapter.listView.findViewWithTag(this.iconUrl);
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
            }
        }
    }
}
