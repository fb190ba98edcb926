/*
 * Lists items by name, with a picture from each item's "img" URL. It uses the
 * list_food_image_name_item layout and keeps an ImageItemHolder in each view's tag.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.ImageLoader;

public final class NameImageAdapter extends ArrayAdapter<JSONObject> {
    private Context context;
    private List<JSONObject> items;
    private Handler handler;
    ListView listView;

    public NameImageAdapter(Context context, ListView listView, List<JSONObject> items) {
        super(context, 0, items);
        this.listView = listView;
        this.items = items;
        this.context = context;
        this.handler = null;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        JSONObject item = this.items.get(position);
        ImageItemHolder holder;
        // Any recycled view is cast straight to its holder; every view this adapter inflates is
        // tagged with one.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_food_image_name_item, null);
            holder = new ImageItemHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.food_item_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.food_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ImageItemHolder) convertView.getTag();
        }
        holder.nameView.setText(item.optString("name", ""));
        String iconUrl = item.optString("img");
        // The URL tag lets NameIconCallback find this view when the image arrives, and the default
        // icon covers the wait and any stale picture.
        holder.iconView.setTag(iconUrl);
        holder.iconView.setImageResource(R.drawable.default_icon);
        try {
            // Each call builds its own ImageLoader with a null handler and a null cache. A
            // non-null return is shown at once; otherwise the callback sets the image later.
            Bitmap bitmap = new ImageLoader(this.context, null, -1, null).loadBitmap(iconUrl, new NameIconCallback(this, iconUrl));
            if (bitmap != null) {
                try {
                    holder.iconView.setImageBitmap(bitmap);
                } catch (Exception e) {
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return convertView;
    }
}
