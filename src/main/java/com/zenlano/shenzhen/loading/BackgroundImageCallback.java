/*
 * Handles the server reply for the home background image. On a transport error it shows a
 * not-connected alert. Otherwise, when the reply succeeded and its URL differs from the one stored
 * under "homeBackgoundImageUrL" in "user_info", it loads the bitmap and records the URL. In both
 * the success and failure cases it then passes response.extra to ActionHandler.
 */
package com.zenlano.shenzhen.loading;

import android.graphics.Bitmap;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.model.TextResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.R;

final class BackgroundImageCallback implements
      airport.api.Serverimpl.ResponseCallback {
   final LoadingActivity activity;

   BackgroundImageCallback(LoadingActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(ServerResponse response) {
      if (response.error != null) {
         (new Alert()).show(this.activity.context.getString(R.string.common_toast_net_not_connect));
      } else {
         if (response.success) {
            TextResponse image = (TextResponse) response.result;
            String savedUrl = this.activity.getSharedPreferences("user_info", 0)
                  .getString("homeBackgoundImageUrL", "");
            // On first run the stored value is the empty default, so any non-empty URL triggers a
            // download; a URL equal to the stored one skips it.
            if (!image.text.equals(savedUrl)) {
               ImageLoader loader = new ImageLoader(this.activity.context,
                     this.activity.handler, -1, null);

               try {
                  BitmapSaveCallback callback = new BitmapSaveCallback(
                        this.activity, image.text);
                  // If loadBitmap returns null, the URL is recorded only when BitmapSaveCallback
                  // later receives a non-null bitmap.
                  Bitmap bitmap = loader.loadBitmap(image.text, callback);
                  if (bitmap != null) {
                     this.activity
                           .getSharedPreferences("user_info", 0)
                           .edit().putString("homeBackgoundImageUrL", image.text)
                           .commit();
                     // Only the URL is kept; the bitmap is recycled right after the preference
                     // commit.
                     bitmap.recycle();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }

         // Reached for both successful and unsuccessful replies, as long as no error came back.
         ActionHandler actionHandler = new ActionHandler(this.activity.context);
         actionHandler.handleAction(response.extra);
      }
   }
}
