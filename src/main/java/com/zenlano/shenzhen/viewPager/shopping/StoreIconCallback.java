/*
 * Puts the bitmap delivered by the image loader into a store icon in a kind card's store row,
 * built by ShoppingPage.buildStoreItems.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class StoreIconCallback
  implements BitmapCallback
{
  final ShoppingPage page;
  private final ImageView iconView;
  
  StoreIconCallback(ShoppingPage paramShoppingPage, ImageView paramImageView)
  {
    this.page = paramShoppingPage;
    this.iconView = paramImageView;
  }
  
  @Override
  public final void onBitmapLoaded(Bitmap paramBitmap)
  {
    // A null bitmap leaves the default placeholder, and errors from setImageBitmap are ignored.
    if (paramBitmap != null) {
      try
      {
        this.iconView.setImageBitmap(paramBitmap);
      }
      catch (Exception localException) {}
    }
  }
}
