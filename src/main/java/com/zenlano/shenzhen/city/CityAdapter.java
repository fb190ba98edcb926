/*
 * Shows a tab's AirportItem list, one inflated city_item row per item, styled by the item's row
 * type. getView recycles rows through a ViewHolder kept in the view's tag. Item ids are simply
 * positions.
 */
package com.zenlano.shenzhen.city;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import java.util.ArrayList;

public final class CityAdapter  extends BaseAdapter {

	private ArrayList<AirportItem> items = null;
	private Context context;

	public CityAdapter(Context context, ArrayList<AirportItem> items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A new row is inflated and its child views are cached in a holder; a recycled row reuses
		// its holder, so findViewById runs once per row view.
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.city_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.airport_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.airport_icon);
			holder.markView = (ImageView) convertView.findViewById(R.id.airport_mark);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		AirportItem item = items.get(position);
		holder.nameText.setText(item.getName());
		// The typeface, visibility and background are reset on every call, because a recycled row
		// may last have shown a header.
		holder.nameText.setTypeface(null, Typeface.NORMAL);

		// Type 1 (section start) hides the icon. Type 3 (header) is bold with a tinted background
		// and no icon or mark. Types 0 and 2 show the icon.
		if (item.getType() == 1) {
			holder.iconView.setVisibility(View.GONE);
			holder.markView.setVisibility(View.INVISIBLE);
			convertView.setBackgroundResource(0);
		} else if (item.getType() == 3) {
			holder.nameText.setTypeface(null, Typeface.BOLD);
			holder.iconView.setVisibility(View.GONE);
			holder.markView.setVisibility(View.GONE);
			convertView.setBackgroundColor(Color.parseColor("#F2ECE0"));
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.markView.setVisibility(View.INVISIBLE);
			convertView.setBackgroundResource(0);
		}

		return convertView;
	}
}
