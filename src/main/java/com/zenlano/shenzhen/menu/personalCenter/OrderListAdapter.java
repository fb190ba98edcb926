/*
 * Builds the rows of the personal order list from JSON objects. An entry with a "sortTime" value
 * becomes a freshly inflated date header. Any other entry fills an order row whose views are
 * cached in an OrderViewHolder kept as the row's tag. The order's fields set the texts,
 * "orderType" picks the type and store texts, and "status" picks the take-status icon and text.
 * The icon goes through ImageLoader, which shares this adapter's soft-reference cache and gets an
 * OrderImageCallback that sets the image by its URL tag.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.ImageLoader;

/**
 * The orders list is also handed to ArrayAdapter, so the count ArrayAdapter reports and the
 * entries getView reads come from the same list.
 */
public final class OrderListAdapter extends ArrayAdapter<JSONObject> {
	
	/**
	 * Package-visible so OrderImageCallback can search it for an icon view by its URL tag.
	 */
	ListView listView;
	
	private List<JSONObject> orders;
	private Context context;
	private Handler handler;
	/**
	 * Soft references let the garbage collector reclaim cached bitmaps under memory pressure, so
	 * an entry may hold a cleared reference.
	 */
	private HashMap<String, SoftReference<Bitmap>> imageCache;
	private ImageLoader imageLoader;
	
	public OrderListAdapter(Context context, Handler handler, ListView listView, List<JSONObject> orders) {
		
		// ArrayAdapter never inflates resource id 0, because getView is overridden.
		super(context, 0, orders);
		
		this.listView = listView;
		this.orders = orders;
		this.context = context;
		this.handler = handler;
		this.imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		this.imageLoader = new ImageLoader(context, handler, 0, imageCache);
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		JSONObject order = orders.get(position);
		
		// With a null fallback, a missing "sortTime" key comes back as null, which marks the entry
		// as an order.
		String sortDate = order.optString("sortTime", null);

		// entries carrying a sort time are date headers rather than orders
		if (sortDate != null) {
			
			// Headers are inflated fresh each time and get no tag, so a recycled header that later
			// reaches an order position arrives with a null tag.
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.private_order_date_item, null);
			
			TextView dateText = (TextView) convertView.findViewById(
					R.id.private_order_date_text);
			
			dateText.setText(DateUtils.convertDateFormat(sortDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
			
		} else {
			
			OrderViewHolder holder;
			
			// A view is reused only when it carries a holder; a missing view or an untagged
			// recycled header gets a newly inflated order row.
			if (convertView == null) {
				
				convertView = LayoutInflater.from(this.getContext()).inflate(
						R.layout.private_order_item, null);
				holder = new OrderViewHolder(this);
				holder.iconView = (ImageView) convertView.findViewById(R.id.private_order_icon);
				holder.nameView = (TextView) convertView.findViewById(R.id.private_order_name);
				holder.typeView = (TextView) convertView.findViewById(R.id.private_order_type);
				holder.numberView = (TextView) convertView.findViewById(R.id.private_order_number);
				holder.statusView = (TextView) convertView.findViewById(R.id.private_order_status);
				holder.dateView = (TextView) convertView.findViewById(R.id.private_order_date);
				holder.idView = (TextView) convertView.findViewById(R.id.private_order_id);
				holder.storeLayout = (LinearLayout) convertView.findViewById(R.id.private_order_store_layout);
				holder.storeNameView = (TextView) convertView.findViewById(R.id.private_order_store_name);
				holder.storeFloorView = (TextView) convertView.findViewById(R.id.private_order_store_floor);
				holder.takeStatusIcon = (ImageView) convertView.findViewById(R.id.private_order_take_status);
				holder.takeTimeView = (TextView) convertView.findViewById(R.id.private_order_take_time);
				holder.takeTextView = (TextView) convertView.findViewById(R.id.private_order_take_text);
				convertView.setTag(holder);
				
			} else {
				
				// These holder lookups repeat the branch above, so any change to the row layout's
				// views must be made in both.
				if (convertView.getTag() == null) {
					
					convertView = LayoutInflater.from(this.getContext()).inflate(
							R.layout.private_order_item, null);
					holder = new OrderViewHolder(this);
					holder.iconView = (ImageView) convertView.findViewById(R.id.private_order_icon);
					holder.nameView = (TextView) convertView.findViewById(R.id.private_order_name);
					holder.typeView = (TextView) convertView.findViewById(R.id.private_order_type);
					holder.numberView = (TextView) convertView.findViewById(R.id.private_order_number);
					holder.statusView = (TextView) convertView.findViewById(R.id.private_order_status);
					holder.dateView = (TextView) convertView.findViewById(R.id.private_order_date);
					holder.idView = (TextView) convertView.findViewById(R.id.private_order_id);
					holder.storeLayout = (LinearLayout) convertView.findViewById(R.id.private_order_store_layout);
					holder.storeNameView = (TextView) convertView.findViewById(R.id.private_order_store_name);
					holder.storeFloorView = (TextView) convertView.findViewById(R.id.private_order_store_floor);
					holder.takeStatusIcon = (ImageView) convertView.findViewById(R.id.private_order_take_status);
					holder.takeTimeView = (TextView) convertView.findViewById(R.id.private_order_take_time);
					holder.takeTextView = (TextView) convertView.findViewById(R.id.private_order_take_text);
					convertView.setTag(holder);
					
				} else {
					
					holder = (OrderViewHolder) convertView.getTag();
				}
			}
			
			// Missing text keys become empty strings and missing numbers become -1. Each view that
			// can be visible is set below, because a reused holder still shows its previous order.
			String orderId = order.optString("orderID", "");
			String orderName = order.optString("orderName", "");
			String orderDate = order.optString("orderDate", "");
			String orderStatus = order.optString("statusDate", "");
			String storeName = order.optString("storeName", "");
			String storeFloor = order.optString("storePlace", "");
			String orderNum = order.optString("number", "");
			int status = order.optInt("status", -1);
			int orderType = order.optInt("orderType", -1);
			
			// Type 0 hides the store block; any other value, including -1 for a missing type,
			// shows it with the store name.
			switch (orderType) {
			
				case 0:
					
					holder.typeView.setText(context.getString(R.string.private_order_type_0));
					holder.numberView.setText(orderNum + context.getString(R.string.private_order_number_0));
					holder.statusView.setText(context.getString(R.string.private_order_status_0));
					holder.storeLayout.setVisibility(View.GONE);
					break;
					
				default:
					
					holder.typeView.setText(context.getString(R.string.private_order_type_1));
					holder.numberView.setText(orderNum + context.getString(R.string.private_order_number_1));
					holder.statusView.setText(context.getString(R.string.private_order_status_1));
					holder.storeLayout.setVisibility(View.VISIBLE);
					holder.storeNameView.setText(storeName);
					break;
			}
			
			holder.nameView.setText(orderName);
			holder.dateView.setText(orderDate);
			holder.idView.setText(orderId);
			holder.storeFloorView.setText(storeFloor);
			holder.takeTimeView.setText(orderStatus);
			
			// Statuses 0 to 3 each set an icon and text, and status 2's text also depends on order
			// type. Any other value, such as -1, clears both so no earlier icon lingers.
			switch (status) {
			
				case 0:
					
					holder.takeStatusIcon.setImageResource(R.drawable.order_status_immediately);
					holder.takeTextView.setText(context.getString(R.string.private_order_take_status_0));
					break;
					
				case 1:
					
					holder.takeStatusIcon.setImageResource(R.drawable.order_status_hasPaid);
					holder.takeTextView.setText(context.getString(R.string.private_order_take_status_1));
					break;
					
				case 2:
					
					holder.takeStatusIcon.setImageResource(R.drawable.order_status_wait);
					
					switch (orderType) {
					
						case 0:
							
							holder.takeTextView.setText(context.getString(R.string.private_order_take_status_2_0));
							break;
							
						default:
							
							holder.takeTextView.setText(context.getString(R.string.private_order_take_status_2_1));
							break;
					}
					
					break;
					
				case 3:
					
					holder.takeStatusIcon.setImageResource(R.drawable.order_status_cancel);
					holder.takeTextView.setText(context.getString(R.string.private_order_take_status_3));
					break;
					
				default:
					holder.takeStatusIcon.setImageDrawable(null);
					holder.takeTextView.setText("");
					break;
			}
			
			String imageUrl = order.optString("orderIcon");
			// The URL tag is set before loading so OrderImageCallback can match this view. The old
			// image is cleared so a reused row does not show another order's icon in the meantime.
			// A missing "orderIcon" key gives an empty URL.
			holder.iconView.setTag(imageUrl);
			holder.iconView.setImageDrawable(null);
			
			try {
				
				// A non-null result is shown at once; the callback passed along looks this view up
				// by the same URL tag.
				Bitmap bitmap = imageLoader.loadBitmap(imageUrl, new OrderImageCallback(this, imageUrl));
			
				if (bitmap != null) {
					
					try {
						
						holder.iconView.setImageBitmap(bitmap);
						
					} catch (Exception e) {}
				}
				
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
		
		return convertView;
	}

}
