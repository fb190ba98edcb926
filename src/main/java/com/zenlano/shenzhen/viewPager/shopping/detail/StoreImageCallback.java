/*
 * Sets the store photo once its bitmap loads; a null bitmap is ignored and any exception while
 * setting it is swallowed, so the view keeps what it showed before.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.graphics.Bitmap;

import com.zenlano.shenzhen.util.BitmapCallback;

final class StoreImageCallback implements BitmapCallback
{
    final ShoppingStoreDetailActivity activity;
    
    StoreImageCallback(ShoppingStoreDetailActivity owner)
    {
        this.activity = owner;
    }
    
    @Override
    public final void onBitmapLoaded(Bitmap bmp)
    {
        if(bmp != null)
        {
            try {
                this.activity.photoView.setImageBitmap(bmp);
            } catch (Exception localException) {
                
            }
        }
    }
}
