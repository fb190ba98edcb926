/*
 * Handles the reply to the promotional image request sent from HomeViewPagerItem.initViews. On
 * success with a non-empty image address and page address, it stores the page address on the
 * owning page item, shows the activity image view and asks ImageLoader for the bitmap. A bitmap
 * returned at once is set directly, and BitmapLoadCallback sets any bitmap it is handed later.
 * NavClickListener later reads the stored address when the image is tapped.
 */
package com.zenlano.shenzhen.viewPager.home;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.PairResponse;

import android.graphics.Bitmap;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.ImageLoader;

//获取活动图片及链接地址
    final class ActivityImageCallback implements ResponseCallback {
        
        final HomeViewPagerItem owner;

        ActivityImageCallback(HomeViewPagerItem self) {
            this.owner = self;
        }

        @Override
        public void onResult(ServerResponse response) {
            
            // A transport error shows the network error alert and returns before ActionHandler
            // runs, so response.extra is not handled in that case.
            if (response.error != null) {
                new Alert().show(owner.context.getString(R.string.network_error));
                return;
            }

            if (response.success) {
                PairResponse infoList = (PairResponse) response.result;
                
                // Both strings must be non-empty; otherwise activityHtml is left unchanged and the
                // image view is not made visible here.
                if(infoList.value.length() != 0 && infoList.key.length() != 0)
                {
                    owner.activityHtml = infoList.value;
                    owner.activityImage.setVisibility(View.VISIBLE);
                    
                    Bitmap bitmap = null;
                    
                    ImageLoader imageLoader = new ImageLoader(owner.context, owner.handler2, -1, null);
                    
                    try {
                    	// The key is the image address and the value is the page address. A
                    	// non-null return is applied at once; a null return leaves the image to
                    	// BitmapLoadCallback.
                    	bitmap = imageLoader.loadBitmap(infoList.key, new BitmapLoadCallback(owner));
                    	if (bitmap != null) {
                    		owner.activityImage.setImageBitmap(bitmap);
                    	} 
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                }
            }
            
            // Runs for both successful and unsuccessful responses.
            new ActionHandler(owner.context).handleAction(response.extra);
        }
    }
