/*
 * Receives a bitmap loaded in the background and puts it into the store detail activity's
 * coverImage view.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.graphics.Bitmap;

import com.zenlano.shenzhen.util.BitmapCallback;

final class DetailImageCallback implements BitmapCallback {
    final FoodStoreDetailActivity activity;

    DetailImageCallback(FoodStoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bm) {
        // A null bitmap leaves the current cover as it is, and any exception thrown while setting
        // the image is swallowed.
        if (null != bm) {
            try {
                activity.coverImage.setImageBitmap(bm);
            } catch (Exception e) {
            }
        }
    }
}
