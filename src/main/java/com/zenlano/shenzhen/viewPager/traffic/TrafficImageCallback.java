/*
 * Delivers a loaded icon to the site row whose icon view is tagged with the requested URL,
 * searching the adapter's list view.
 */
package com.zenlano.shenzhen.viewPager.traffic;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class TrafficImageCallback implements BitmapCallback
{
    final TrafficAdapter adapter;
    private final String url;

    TrafficImageCallback(TrafficAdapter adapter, String url)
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
                // findViewWithTag returns only the first match, so when two rows share a URL just
                // one gets the icon; a reused row matches nothing and the bitmap is dropped.
                ImageView view = (ImageView) adapter.listView.findViewWithTag(this.url);
                if(view != null)
                {
                    view.setImageBitmap(bmp);
                }
            }
            catch(Exception localException) {}
        }
    }
}
