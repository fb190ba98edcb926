/*
 * Runs on the looper of the thread that creates it, which is initViews, and carries out work that
 * the timer tasks request. Message 0 shows currentPage in the ViewPager, and 123 sends the
 * followed-flights request handled by ListResultCallback. Message 801 loads a promotional image
 * from a JSONObject payload. Other message codes do nothing.
 */
package com.zenlano.shenzhen.viewPager.home;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlano.shenzhen.util.ImageLoader;

import org.json.JSONObject;

final class PageHandler extends Handler {
		
		final HomeViewPagerItem owner;
		
		PageHandler(HomeViewPagerItem self) {
			owner = self;
		}
		
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 自动翻页
                    owner.viewPager.setCurrentItem(owner.currentPage);
                    
                    break;
    				case 123: //获取航班动态信息
    				{
    					ServerRequest request = RequestFactory.attentionFlightV1();
    					request.callback = new ListResultCallback(owner);
    					request.sendPrimary();
    					break;
    				}
                case 801:
                    // Message 801 expects msg.obj to be a JSONObject with activityImg and
                    // activityHtml; a missing key reads as an empty string.
                    JSONObject jsonObject = (JSONObject)msg.obj;
                    String imageUrl = jsonObject.optString("activityImg", "");
                    owner.activityHtml = jsonObject.optString("activityHtml", "");
                    
                    // activityHtml is overwritten before this check, so a payload without a page
                    // address still clears it even though the image is left as it was.
                    if(imageUrl.length() == 0 || owner.activityHtml.length() == 0)
                        return;
                    
                    owner.activityImage.setVisibility(View.VISIBLE);
                    
                    Bitmap bitmap = null;
                    
                    // Same loading path as ActivityImageCallback: an immediate bitmap is applied
                    // here, and BitmapLoadCallback applies a bitmap it is handed later.
                    ImageLoader imageLoader = new ImageLoader(owner.context, owner.handler2, -1, null);
                    
                    try {
                    	bitmap = imageLoader.loadBitmap(imageUrl, new BitmapLoadCallback(owner));
                    	if (bitmap != null) {
                    		owner.activityImage.setImageBitmap(bitmap);
                    	}
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                  
                default:
                    break;
            }
        }
    }
