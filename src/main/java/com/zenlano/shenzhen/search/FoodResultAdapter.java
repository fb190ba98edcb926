/*
 * Turns food search results into ListView rows using the same row layout and view ids as the
 * flight results. Items with a customPlace become bold section labels, built fresh each time.
 * Ordinary items fill a FoodItemHolder stored in the view's tag. Icons come from an ImageLoader
 * that shares the caller's cache: a bitmap returned at once is shown directly, and
 * FoodIconCallback finds the row by URL tag when a later load completes.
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

public final class FoodResultAdapter extends ArrayAdapter<JSONObject> {
    private int selectedIndex = -1;
    private Context context;
    private Handler handler;
    private List<JSONObject> items;
    private ImageLoader imageLoader;
    /**
     * Package-visible because FoodIconCallback searches it for the ImageView tagged with a loaded
     * URL.
     */
    ListView listView;

    public FoodResultAdapter(Context context, Handler handler, HashMap<String, SoftReference<Bitmap>> cache, ListView listView, List<JSONObject> items) {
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
        // The null fallback returns null only when the key is missing; any present value, even
        // empty, makes the row a label.
        String customPlace = item.optString("customPlace", null);
        if (customPlace != null) {
            // Label views are new and untagged on every call, so recycling never hands one back as
            // a label.
            TextView textView = new TextView(this.context);
            convertView = textView;
            // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2); gravity 16 centers the text
            // vertically, and size unit 1 means dip.
            textView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            textView.setPadding(DensityUtil.dip2px(this.context, 20.0f), 0, 0, 0);
            textView.setGravity(16);
            textView.setBackgroundResource(R.drawable.result_list_custom_bg);
            textView.setTextSize(1, 17.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.parseColor("#2E2E2E"));
            textView.setText(customPlace);
        } else {
            FoodItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_flights_item, null);
                holder = new FoodItemHolder(this);
                holder.iconView = (ImageView) convertView.findViewById(R.id.flight_item_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.flight_item_name);
                holder.placeView = (TextView) convertView.findViewById(R.id.flight_item_place);
                convertView.setTag(holder);
            } else if (convertView.getTag() == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_flights_item, null);
                holder = new FoodItemHolder(this);
                holder.iconView = (ImageView) convertView.findViewById(R.id.flight_item_icon);
                holder.nameView = (TextView) convertView.findViewById(R.id.flight_item_name);
                holder.placeView = (TextView) convertView.findViewById(R.id.flight_item_place);
                convertView.setTag(holder);
            } else {
                holder = (FoodItemHolder) convertView.getTag();
            }
            holder.nameView.setText(item.optString("name", ""));
            holder.placeView.setText(item.optString("place", ""));
            String iconUrl = item.optString("icon");
            // The URL tag ties this view to its pending load; retagging on reuse means an older
            // load for this view no longer matches it.
            holder.iconView.setTag(iconUrl);
            // Show the default icon first so a reused row does not show the previous item's image
            // during loading.
            holder.iconView.setImageResource(R.drawable.default_icon);
            try {
                Bitmap bitmap = this.imageLoader.loadBitmap(iconUrl, new FoodIconCallback(this, iconUrl));
                // A non-null bitmap is available now; otherwise FoodIconCallback sets it once it
                // arrives.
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
