/*
 * Shows the traffic list, which mixes two kinds of rows in one flat JSON list: an object with an
 * "itemName" becomes a bold section header built in code, and every other object becomes a site
 * row with a name and an icon from an inflated layout. Site rows keep a TrafficViewHolder in their
 * tag while headers carry none, and that is how getView tells a recycled header from a reusable
 * site row. Icons load through ImageLoader, and each icon view is tagged with its URL so
 * TrafficImageCallback can find it in listView later.
 */
package com.zenlano.shenzhen.viewPager.traffic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class TrafficAdapter extends ArrayAdapter<JSONObject>
{
    private int selectedPosition = -1;
    private Context context;
    /**
     * Package-visible so TrafficImageCallback can search it for an icon view by URL tag.
     */
    ListView listView;
    private Handler handler;
    private List<JSONObject> items;
    private ImageLoader imageLoader;

    public TrafficAdapter(Context context,
                          Handler handler,
                          HashMap<String, SoftReference<Bitmap>> imageCache,
                          ListView listView,
                          List<JSONObject> items)
    {
        super(context, 0, items);
        this.listView = listView;
        this.items = items;
        this.context = context;
        this.handler = handler;
        this.imageLoader = new ImageLoader(context, handler, -1, imageCache);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        JSONObject json = items.get(position);
        // With null as the fallback, a missing key gives null and marks a site row; any object
        // holding itemName, even an empty one, is drawn as a header, as updateWeatherView builds
        // them.
        String titleName = json.optString("itemName", null);
        if(titleName != null)
        {
            // A header always gets a new TextView and ignores convertView, so header rows are
            // never recycled.
            TextView tv = new TextView(this.context);
            convertView = tv;
            // 20 dp is turned into pixels for the left padding, so the indent looks the same on
            // every screen density.
            int _20px = DensityUtil.dip2px(this.context, 20.0F);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 
                                                                       AbsListView.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setPadding(_20px, 0, 0, 0);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setBackgroundResource(R.drawable.table_head);
            // Unit 1 is the dip unit, so the 17 size scales with screen density.
            tv.setTextSize(1, 17.0F);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextColor(Color.parseColor("#2E2E2E"));
            tv.setText(titleName);
        }
        else
        {
            TrafficViewHolder holder; 
            if(convertView == null)
            {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_traffic_site, null);
                holder = new TrafficViewHolder(this);
                holder.iconView = ((ImageView)convertView.findViewById(R.id.site_image));
                holder.nameView = ((TextView)convertView.findViewById(R.id.site_name));
                convertView.setTag(holder);
            }
            else
            {
                // A recycled view without a tag is a header TextView, which has no site views, so
                // a fresh site layout is inflated in its place.
                if(convertView.getTag() == null)
                {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_traffic_site, null);
                    holder = new TrafficViewHolder(this);
                    holder.iconView = ((ImageView)convertView.findViewById(R.id.site_image));
                    holder.nameView = ((TextView)convertView.findViewById(R.id.site_name));
                    convertView.setTag(holder);
                }
                else
                {
                    holder = (TrafficViewHolder)convertView.getTag();
                }
            }

            // A missing name shows as blank text.
            holder.nameView.setText(json.optString("name", ""));
            String iconUrl = json.optString("img");

            // The URL tag is what TrafficImageCallback matches later; reusing the row for another
            // site changes it, so an older load no longer lands here.
            holder.iconView.setTag(iconUrl);
            // The icon is cleared first so a reused row does not show the previous site's icon
            // while the new one loads.
            holder.iconView.setImageDrawable(null);
            try
            {
                // A non-null return is set now; otherwise only the callback can set the icon, once
                // it finds the view by its tag.
                Bitmap bmp = this.imageLoader.loadBitmap(iconUrl, new TrafficImageCallback(this, iconUrl));
                if(bmp != null)
                {
                    try
                    {
                        holder.iconView.setImageBitmap(bmp);
                    }
                    catch(Exception localException1) {}
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        return convertView;
    }
}
