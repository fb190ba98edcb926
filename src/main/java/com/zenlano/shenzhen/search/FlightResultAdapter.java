/*
 * Turns flight search results, one JSONObject each, into ListView rows. An item with a customPlace
 * value becomes a bold section label built from scratch. Any other item uses the list_flights_item
 * layout and reuses a recycled view through its FlightItemHolder tag. Icons come from an
 * ImageLoader that shares the caller's bitmap cache. A bitmap returned at once is shown directly;
 * otherwise FlightIconCallback finds the row by its URL tag later.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;

public final class FlightResultAdapter extends ArrayAdapter<JSONObject> {
    private int selectedIndex = -1;
    private Context context;
    private Handler handler;
    private List<JSONObject> items;
    private ImageLoader imageLoader;
    /**
     * Package-visible so FlightIconCallback can search it for the ImageView tagged with a loaded
     * icon's URL.
     */
    ListView listView;

    public FlightResultAdapter(Context context, Handler handler, HashMap<String, SoftReference<Bitmap>> cache, ListView listView, List<JSONObject> items) {
        super(context, 0, items);
        this.listView = listView;
        this.items = items;
        this.context = context;
        this.handler = handler;
        this.imageLoader = new ImageLoader(context, handler, -1, cache);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        JSONObject item = this.items.get(position);
        // With a null fallback this is null only when the key is absent, and that separates label
        // items from ordinary flight rows.
        String customPlace = item.optString("customPlace", null);
        if (customPlace != null) {
            // A label view is built on every call and never tagged, so it is never reused as a
            // label.
            TextView textView = new TextView(this.context);
            convertView = textView;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, gravity 16 is CENTER_VERTICAL, and text
            // size unit 1 is dip.
            textView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            textView.setPadding(DensityUtil.dip2px(this.context, 20.0f), 0, 0, 0);
            textView.setGravity(16);
            textView.setBackgroundResource(R.drawable.result_list_custom_bg);
            textView.setTextSize(1, 17.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.parseColor("#2E2E2E"));
            textView.setText(customPlace);
        } else {
            FlightItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_flights_item, null);
                holder = new FlightItemHolder(this);
                holder.iconView = (ImageView) convertView.findViewById(R.id.flight_item_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.flight_item_name);
                holder.placeView = (TextView) convertView.findViewById(R.id.flight_item_place);
                convertView.setTag(holder);
            } else if (convertView.getTag() == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_flights_item, null);
                holder = new FlightItemHolder(this);
                holder.iconView = (ImageView) convertView.findViewById(R.id.flight_item_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.flight_item_name);
                holder.placeView = (TextView) convertView.findViewById(R.id.flight_item_place);
                convertView.setTag(holder);
            } else {
                holder = (FlightItemHolder) convertView.getTag();
            }
            holder.nameView.setText(item.optString("name", ""));
            holder.placeView.setText(item.optString("place", ""));
            String iconUrl = item.optString("icon");
            // Retagging with the current URL lets the callback find this exact view and stops an
            // older request for this recycled view from matching it.
            holder.iconView.setTag(iconUrl);
            // Reset to the default icon first so a reused row never shows the previous item's
            // picture while the new one loads.
            holder.iconView.setImageResource(R.drawable.default_icon);
            try {
                Bitmap bitmap = this.imageLoader.loadBitmap(iconUrl, new FlightIconCallback(this, iconUrl));
                // A non-null result is ready now; otherwise the callback sets the icon when
                // loading ends.
                if (bitmap != null) {
                    try {
                        holder.iconView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return convertView;
    }
}
