/*
 * Presents ServicesPage's data as an expandable list. Group i is groupTitles.get(i), and its
 * children are the JSON objects in groupItems.get(i). The adapter keeps no copy of the data, so
 * ServicesCallback edits the page's lists and then calls notifyDataSetChanged. Child rows reuse a
 * ChildViewHolder and show the entry's name and an icon from ImageLoader, which shares the page's
 * imageCache. An icon not yet available arrives later through ImageLoadCallback, matched to its
 * row by the url set as the icon's tag.
 */
package com.zenlano.shenzhen.viewPager.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

final class ServicesListAdapter extends BaseExpandableListAdapter {
	final ServicesPage fragment;
	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public ServicesListAdapter(ServicesPage servicesPage, Context context) {
		this.fragment = servicesPage;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// new Handler() binds to the Looper of the thread that builds this adapter.
		this.imageLoader = new ImageLoader(servicesPage.context, new Handler(),
				-1, servicesPage.imageCache);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return getChildJson(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if (convertView == null) {
			holder = new ChildViewHolder(fragment);
			convertView = this.inflater.inflate(
					R.layout.viewpager_home_services_listview_item, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.viewpager_home_services_iv);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.viewpager_home_services_tv);
			// The holder is kept in the row view's tag, while the icon view's own tag carries its
			// url.
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		holder.nameView.setText(getChildJson(groupPosition, childPosition)
				.optString("name"));
		final String url = getChildJson(groupPosition, childPosition).optString(
				"img");
		// Tagging the icon with its url before loading lets ImageLoadCallback find this view
		// later. It also makes the callback skip the view once the row is reused for a different
		// url.
		holder.iconView.setTag(url);
		try {
			final Bitmap bitmapload = imageLoader.loadBitmap(url,
					new ImageLoadCallback(this, url));
			// On null the icon is cleared and the row is returned until the load completes.
			if (bitmapload == null) {
				holder.iconView.setImageDrawable(null);
				return convertView;
			}
			try {
				holder.iconView.setImageBitmap(bitmapload);
			} catch (Exception ignored) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// groupPosition must be inside groupItems. The entry is cast to JSONArray, and its length
		// is the child count.
		return ((JSONArray) this.fragment.groupItems.get(groupPosition))
				.length();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.fragment.groupTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.fragment.groupTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group headers ignore convertView and are built new on each call. They get 20dp left
		// padding, bold 17dp dark gray text and the list background.
		TextView textView = new TextView(fragment.context);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(lp);
		int padding = DensityUtil.dip2px(fragment.context, 20.0F);
		int paddingTop = 0;
		int paddingRight = 0;
		int paddingBottom = 0;
		int bgId = R.drawable.viewpager_home_services_listview_bg;
		int gravity = Gravity.CENTER_VERTICAL;
		textView.setPadding(padding, paddingTop, paddingRight, paddingBottom);
		textView.setGravity(gravity);
		textView.setBackgroundResource(bgId);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setTextColor(Color.parseColor("#2E2E2E"));
		textView.setText(getGroup(groupPosition).toString());
		return textView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public JSONObject getChildJson(int groupPosition, int childPosition) {
		// JSONArray.opt returns null for an out-of-range childPosition, so the cast then yields
		// null.
		return ((JSONObject) this.fragment.groupItems.get(groupPosition)
				.opt(childPosition));
	}
}
