/*
 * Receives a loaded bitmap for an item inside a grouped dish layout and sets it on that item's
 * ImageView.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class GroupItemImageCallback implements BitmapCallback {
    final DishesRecommendLayoutGroupInsideItem item;
    private final ImageView image;

    GroupItemImageCallback(DishesRecommendLayoutGroupInsideItem item, ImageView image) {
        this.item = item;
        this.image = image;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bm) {
        // A null bitmap leaves the image unchanged, and any exception thrown by setImageBitmap is
        // swallowed.
        if (null != bm) {
            try {
                image.setImageBitmap(bm);
            } catch (Exception e) {
            }
        }
    }
}
