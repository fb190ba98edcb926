/*
 * A view-pager page that lists traffic sites grouped in sections. Every initViews call reports the
 * visit over the socket, scrolls the home top layout back to its top and requests fresh data,
 * while the list, adapter and listeners are built only on the first call. TrafficDataCallback
 * stores the reply in items and calls updateWeatherView, which flattens the sections into the
 * header and site rows TrafficAdapter draws.
 */
package com.zenlano.shenzhen.viewPager.traffic;

import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Serverimpl.ServerRequest;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.viewPager.WeatherHeader;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrafficFragment extends WeatherHeader
{
    private ListView listView;
    private TrafficAdapter adapter;
    /**
     * Shared with the adapter's ImageLoader and kept as long as the fragment, so cached icons
     * survive rebuilding the list.
     */
    private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<>();
    private JSONObject lastItem;
    private LayoutInflater inflater;
    private View rootView4;
    private LinearLayout layout;
    private TrafficClickListener clickListener;
    /**
     * Filled by TrafficDataCallback, so it stays null until the first successful response.
     */
    ArrayList<JSONObject> items;
    private boolean isFirstVisible = true;
    Context context;
    
    public TrafficFragment(Context context)
    {
        this.context = context;
    }
    
    /**
     * Flattens sections into rows, e.g. [{itemName:"Bus", trafficList:[A,B]}] gives a header
     * {itemName:"Bus"} then A and B; the adapter is cleared first so repeated replies do not
     * duplicate rows.
     */
    final void updateWeatherView()
    {
        if(this.adapter.getCount() > 0) {
            this.adapter.clear();
        }
        try {
            // When items is still null, as on the first initViews call, the loop throws and the
            // catch leaves the list empty; a section without trafficList throws at list.length(),
            // so only its header and earlier rows are added.
            for (JSONObject item : this.items)
            {
                // A header is a new object holding only itemName, with a missing name stored as
                // "", so TrafficAdapter still draws it as a header.
                JSONObject j = new JSONObject();
                j.put("itemName", item.optString("itemName", ""));
                this.adapter.add(j);
                
                JSONArray list = item.optJSONArray("trafficList");
                for(int i = 0; i < list.length(); i++)
                {
                    this.lastItem = list.optJSONObject(i);
                    
                    this.adapter.add(this.lastItem);
                }
            }
        }
        catch(Exception localException) {}
    }
    
    @Override
    public final void initViews()
    {
        // The current maxRetry is sent before it is overwritten with 301, so the message carries
        // whatever value was there before this call.
        MyApplication.socketManager.send("03 301 "
                + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
        
        MyApplication.maxRetry = 301;
        LogUtils.logError("attention", "ViewPagerItemServices isFirstVisible=" + this.isFirstVisible);
        ((HomeActivity)context).topLayout.scrollTo(0, 0);
        
        if(this.isFirstVisible) 
        {
            // createView may already have run, so the root view is only inflated when it is still
            // missing.
            if(this.rootView4 == null) {
                createView();
            }
            // Flipping the flag to false makes this setup block run once per fragment instance.
            this.isFirstVisible = (!this.isFirstVisible);
            // This view has the menu id that TrafficClickListener's first case matches, so tapping
            // it toggles the sliding layout.
            this.layout = ((LinearLayout) this.rootView4.findViewById(R.id.imagebutton_menu));
            
            if(this.listView == null)
            {
                this.listView = ((ListView) this.rootView4.findViewById(R.id.traffic_listview));
                this.adapter = new TrafficAdapter(this.context, 
                                                  new Handler(), 
                                                  this.imageCache, 
                                                  this.listView, 
                                                  new ArrayList<>());
                
                this.listView.setAdapter(this.adapter);
            }
                
            updateWeatherView();
    
            // TrafficItemClickListener ignores position 0, the first header row.
            this.listView.setOnItemClickListener(new TrafficItemClickListener(this));
            this.clickListener = new TrafficClickListener(this);
            this.layout.setOnClickListener(this.clickListener);
        }
        
        // The progress dialog appears on every call and is dismissed by TrafficDataCallback when
        // the reply arrives.
        showProgress(this.context, this.context.getString(R.string.loading));
        ServerRequest request = RequestFactory.trafficList();
        request.callback = new TrafficDataCallback(this);
        request.sendPrimary();
    }
    
    @Override
    public final void initData() 
    {
    }
    
    @Override
    public final View createView() 
    {
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView4 = this.inflater.inflate(R.layout.traffic, null);
        
        return this.rootView4;
    }
}
