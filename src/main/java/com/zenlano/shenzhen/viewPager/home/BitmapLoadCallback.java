/*
 * Receives a bitmap delivered by ImageLoader and sets it on the owner's activityImage;
 * ActivityImageCallback and PageHandler each create one per load.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.graphics.Bitmap;

import com.zenlano.shenzhen.util.BitmapCallback;

final class BitmapLoadCallback implements BitmapCallback {
        
        final HomeViewPagerItem owner;

        BitmapLoadCallback(HomeViewPagerItem self) {
            this.owner = self;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap) {
            // A null bitmap leaves the current image untouched, and any exception while setting it
            // is swallowed.
            if (bitmap != null) {
                try {
                	owner.activityImage.setImageBitmap(bitmap); 
                } catch (Exception e) {
                }
            } 
        }
        
    };
