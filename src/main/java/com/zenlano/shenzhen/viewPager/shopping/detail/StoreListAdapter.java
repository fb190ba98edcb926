/*
 * ListView adapter over a list that mixes two kinds of JSONObject: area headers carrying
 * "customPlace" and store rows. Each header gets a newly built, styled TextView. Store rows reuse
 * an inflated layout through the StoreViewHolder kept in the view's tag. Each row shows the name,
 * the place and an icon loaded by an ImageLoader over the caller's soft-reference cache.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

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

public final class StoreListAdapter extends ArrayAdapter<JSONObject> {
	
	private Context context;
	ListView listView;
	private List<JSONObject> items;
	private int defaultPosition = -1;
	private ImageLoader imageLoader;
	

	/**
	 * 初始化loader、listview、items等
	 */
	public StoreListAdapter(Context context, Handler handler, HashMap<String, SoftReference<Bitmap>> cache, ListView listView, List<JSONObject> items) {
		
		// Resource 0 is passed because getView is overridden and never uses ArrayAdapter's own
		// inflation. ArrayAdapter adds to the list it is given, so items sees every add().
		super(context, 0, items);
		
		this.listView = listView;
		this.items = items;
		this.context = context;
		this.imageLoader = new ImageLoader(context, handler, -1, cache);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		final JSONObject obj = items.get(position);
		// optString with a null default returns null when the key is absent, which marks a store
		// row.
		final String place =  obj.optString("customPlace", null);
		if (place!=null) {
			/* 区域分组标题 */
			TextView label = new TextView(context);
			// Header views are built new each time and carry no tag.
			convertView = label;
			label.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			label.setPadding(DensityUtil.dip2px(context, 20.0F), 0, 0, 0);
			label.setGravity(Gravity.CENTER_VERTICAL);
			label.setBackgroundResource(R.drawable.friend_divider);
			label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			label.setTypeface(Typeface.DEFAULT_BOLD);
			label.setTextColor(Color.parseColor("#2E2E2E"));
			label.setText(place);
			return convertView;
		} else {
			StoreViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_store_list_item, null);
				
				holder = new StoreViewHolder(this);
				holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
				holder.nameView = (TextView) convertView.findViewById(R.id.item_title);
				holder.priceView = (TextView) convertView.findViewById(R.id.item_price);
				convertView.setTag(holder);
			} else if (convertView.getTag() == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_store_list_item, null);
				
				holder = new StoreViewHolder(this);
				holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
				holder.nameView = (TextView) convertView.findViewById(R.id.item_title);
				holder.priceView = (TextView) convertView.findViewById(R.id.item_price);
				convertView.setTag(holder);
			} else {
				holder = (StoreViewHolder) convertView.getTag();
			}

			// The second text view is labelled price in the holder but shows the store's place.
			holder.nameView.setText(obj.optString("name",""));
			holder.priceView.setText(obj.optString("place",""));
			
			// optString returns "" when "icon" is missing.
			final String imageUrl = obj.optString("icon");
			
			// The image view is tagged with its URL, the same URL handed to TagImageCallback.
			holder.imageView.setTag(imageUrl);

			try {
				Bitmap bitmap = imageLoader.loadBitmap(imageUrl, new TagImageCallback(this, imageUrl));
				
				/* 下载后的图片 */
				if (bitmap == null) {
					// A null bitmap shows the default store image; an exception from
					// setImageBitmap does the same.
					holder.imageView.setImageResource(R.drawable.payment_default_store);
				} else {
					try {
						holder.imageView.setImageBitmap(bitmap);
					} catch (Exception e) {
						holder.imageView.setImageResource(R.drawable.payment_default_store);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return convertView;

		}
	}
}
