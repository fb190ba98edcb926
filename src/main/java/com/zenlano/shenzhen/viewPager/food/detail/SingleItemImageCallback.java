/*
 * Receives a loaded bitmap for a single dish layout and sets it on that layout's ImageView.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class SingleItemImageCallback implements BitmapCallback {
    final DishesRecommendLayoutSingle single;
    private final ImageView image;

    SingleItemImageCallback(DishesRecommendLayoutSingle single, ImageView image) {
        this.single = single;
        this.image = image;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bm) {
        // A null bitmap keeps the current image, and any exception thrown while setting the image
        // is swallowed.
        if (null != bm) {
            try {
                image.setImageBitmap(bm);
            } catch (Exception e) {
            }
        }
    }
}
