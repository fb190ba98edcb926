/*
 * Puts a loaded bitmap into the ImageView inside layout that carries the given tag.
 */
package com.zenlano.shenzhen.search;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.util.BitmapCallback;

final class SortImageLoadCallback implements BitmapCallback {

    final SearchSortActivity activity;

    private final LinearLayout layout;

    private final String tag;

    SortImageLoadCallback(SearchSortActivity activity, LinearLayout layout, String tag) {
        this.activity = activity;
        this.layout = layout;
        this.tag = tag;
    }

    @Override
    public final void onBitmapLoaded(Bitmap result) {
        // A null bitmap leaves the image as it was.
        if (result != null) {
            try {
                // The view is looked up by tag when the bitmap arrives. If no view in layout
                // carries the tag any more, nothing is set, and any exception, such as a failed
                // cast, is dropped.
                ImageView img = (ImageView) layout.findViewWithTag(tag);
                if (img != null) {
                    img.setImageBitmap(result);
                }
            } catch (Exception e) {
            }
        }
    }

}
