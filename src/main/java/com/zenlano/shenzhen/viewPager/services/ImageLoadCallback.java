/*
 * Receives a bitmap from ImageLoader and puts it into the list icon whose tag equals the url. If
 * that row has since been reused for another url, the tag lookup finds nothing and the bitmap is
 * dropped; a null bitmap is ignored.
 */
package com.zenlano.shenzhen.viewPager.services;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zenlano.shenzhen.util.BitmapCallback;

final class ImageLoadCallback implements BitmapCallback {
    final ServicesListAdapter adapter;
    private final String imageUrl;
    
    ImageLoadCallback(ServicesListAdapter servicesListAdapter, String url) {
        adapter = servicesListAdapter;
        imageUrl = url;
    }
    
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                ImageView imageByUrl = (ImageView)adapter.fragment.listView.findViewWithTag(imageUrl);
                if (imageByUrl != null) {
                    imageByUrl.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
            }
        }
    }
}
