/*
 * Puts a finished bitmap into the shopping item image tagged with the requested URL, searching the
 * adapter's layout for it.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class ItemImageCallback implements BitmapCallback
{
    private final String url;
    final ShoppingItemAdapter adapter;
    
    ItemImageCallback(ShoppingItemAdapter adapter, String url)
    {
        this.adapter = adapter;
        this.url = url;
    }
    
    @Override
    public final void onBitmapLoaded(Bitmap bmp)
    {
        if(bmp != null)
        {
            try
            {
                // The tag lookup matters because rows are reused: once a row shows another URL,
                // nothing matches and this late bitmap is dropped.
                ImageView view = (ImageView) adapter.layout.findViewWithTag(this.url);
                if(view != null)
                    view.setImageBitmap(bmp);
            }
            catch(Exception localException) {}
        }
    }
}
