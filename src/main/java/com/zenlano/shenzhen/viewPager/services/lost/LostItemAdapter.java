/*
 * Binds lost-item JSON records to list rows. getView inflates a row layout only when no recycled
 * view is given, and keeps that row's child views in an ItemViewHolder stored as the view's tag.
 * It then fills the date, name and type from the record, and shows the photo view only when the
 * record has a url. Images are requested through an ImageLoader built over the soft-reference
 * cache that the page also reads when it opens a photo popup.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;


public final class LostItemAdapter extends ArrayAdapter<JSONObject> {
	
	
	private List<JSONObject> items;
	private Context context;
	private Handler handler;
	private ImageLoader imageLoader;
	private int selectedPosition = -1;



	public LostItemAdapter(Context context, Handler handler, HashMap<String, SoftReference<Bitmap>> imageCache, List<JSONObject> items) {
		// ArrayAdapter keeps the list it is given, so items and the adapter's own add and clear
		// work on the same records that getView reads by position.
		super(context, 0, items);
		this.items = items;
		this.context = context;
		this.handler = handler;
		this.imageLoader = new ImageLoader(context, handler, 0, imageCache);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_lost_list_page_item, null);
			holder = new ItemViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.dateText);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameText);
			holder.typeView = (TextView) convertView.findViewById(R.id.typeText);
			holder.photoView = (ImageView) convertView.findViewById(R.id.lost_item_page_image);

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// 获取item数据
		JSONObject item = items.get(position);
		// optString turns missing keys into empty strings, so a record without a name or type
		// shows blank text instead of throwing.
		holder.titleView.setText(DateUtils.convertDateFormat(item.optString("date", ""), "yyyy-mm-dd", "mm月dd日"));
		holder.nameView.setText(item.optString("name", ""));
		holder.typeView.setText(item.optString("type", ""));
		

		String url = item.optString("url", "");
		if (url.length() == 0) {
			holder.photoView.setVisibility(View.GONE);
		} else {
			holder.photoView.setVisibility(View.VISIBLE);
			imageLoader.loadBitmap(url, new ImageCallbackAdapter(this));
			
		}

		return convertView;
	}
}
