/*
 * Drives the store H5 page in the detail activity. Each page start arms a fresh timeout timer;
 * each finish closes the loading dialog, tells the page the login state and stops that timer.
 * Every link the page follows is intercepted, and its JSON payload goes to ActionHandler instead
 * of being loaded.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import airport.api.Ui.ActionHandler;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.util.LogUtils;

import java.net.URLDecoder;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

final class StoreWebViewClient extends WebViewClient
{
    final ShoppingStoreDetailActivity activity;
    
    StoreWebViewClient(ShoppingStoreDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        activity.dismissDialog();  
        // Passing true clears the disk cache files as well, not only memory.
        activity.webView.clearCache(true);
        
        if(MyApplication.initialized)
        {
            // The page script gets 1 when MyApplication.initialized is true and 0 otherwise.
            activity.webView.loadUrl("javascript:LoadIsLogin(1)");
        }
        else
        {
            activity.webView.loadUrl("javascript:LoadIsLogin(0)");
        }
        // Cancelling here keeps the timeout task from firing after the page has already loaded.
        activity.refreshTimer.cancel();
        activity.refreshTimer.purge();
    }
     
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
          
        // Any earlier timer is cancelled so only the latest page's timeout can fire; a new Timer
        // is needed because a cancelled Timer cannot schedule again.
        if(activity.refreshTimer != null)
        {
            activity.refreshTimer.cancel();
        }
        activity.refreshTimer = new Timer();
         
        TimerTask tt = new LoadTimeoutTask(this);
        activity.refreshTimer.schedule(tt, activity.timeoutMillis);
    }
     
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) 
    {
        try 
        {
            LogUtils.logError("test", "url=" + url);
            String jsonUrlString = URLDecoder.decode(url.substring(url.indexOf("{")));
            LogUtils.logError("test", "jsonUrlString=" + jsonUrlString);
            JSONObject json = new JSONObject(jsonUrlString);
            new ActionHandler(activity.context).handleAction(json);
        }
        catch(Exception localException) {}
        
        // Returning true keeps the WebView from navigating on its own, whether or not the link was
        // parsed.
        return true;
    }
};
