/*
 * Callback handed to ImageLoader. Once a non-null bitmap arrives, it stores the image URL under
 * "homeBackgoundImageUrL" in "user_info" and recycles the bitmap, and it swallows any exception.
 */
package com.zenlano.shenzhen.loading;

import android.graphics.Bitmap;

import com.zenlano.shenzhen.util.BitmapCallback;

final class BitmapSaveCallback implements BitmapCallback {
   final LoadingActivity activity;
   private final String imageUrl;

   BitmapSaveCallback(LoadingActivity activity, String imageUrl) {
      this.activity = activity;
      this.imageUrl = imageUrl;
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      // A null bitmap leaves the stored URL unchanged, so the next reply with the same URL is
      // downloaded again.
      if(bitmap != null) {
         try {
            this.activity.getSharedPreferences("user_info", 0)
               .edit()
               .putString("homeBackgoundImageUrL", this.imageUrl)
               .commit();
            bitmap.recycle();
         } catch (Exception e) {
            ;
         }
      }
   }
}
