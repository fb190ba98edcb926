/*
 * Binds a list of JSON objects to rows inflated from bottom_navigation_item, each showing an icon
 * from the "imageResId" key and a label from "explain". The row at position 0 also gets its label
 * tinted.
 */
package com.zenlano.shenzhen.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import com.zenlano.shenzhen.R;

public final class MenuItemAdapter extends ArrayAdapter<JSONObject> {
   private Context context;
   private TextView explainView;
   private ImageView iconView;
   private List<JSONObject> items;

   public MenuItemAdapter(Context context, List<JSONObject> items) {
      super(context, 0, items);
      this.context = context;
      this.items = items;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      // A recycled row is reused as is, and only a null convertView causes a new inflation.
      if(convertView == null) {
         view = LayoutInflater.from(this.getContext()).inflate(R.layout.bottom_navigation_item, (ViewGroup)null);
      }

      JSONObject item = this.items.get(position);
      // The views are looked up again on every call, and the fields keep only the row bound last.
      this.iconView = (ImageView)view.findViewById(R.id.imageView);
      this.explainView = (TextView)view.findViewById(R.id.textView);
      // A missing "imageResId" gives 0 and a missing "explain" gives an empty label.
      this.iconView.setImageResource(item.optInt("imageResId", 0));
      this.explainView.setText(item.optString("explain", ""));
      // Only position 0 sets a text color; no other branch sets one.
      if(position == 0) {
         this.explainView.setTextColor(Color.parseColor("#5485dc"));
      }

      return view;
   }
}
