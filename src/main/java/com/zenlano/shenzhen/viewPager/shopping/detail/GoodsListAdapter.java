/*
 * Binds goods JSON objects to list rows and owns the state that the row listeners share. Each row
 * pairs an item from the goods list with the entry at the same position in the amounts array. That
 * entry holds the row's status, amount and goodsID, and the minus, plus and reserve listeners
 * change it. The same listeners read and write selectedCount and call listener to keep a running
 * total across rows. Images come through ImageLoader, and GoodsImageCallback finds the target view
 * by its URL tag.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.ImageLoader;

/**
 * 商品列表适配器。 使用软引用图片缓存异步加载商品图片，
 * 支持商品预约状态显示与数量加减。
 */
public final class GoodsListAdapter extends ArrayAdapter<JSONObject> {

	/**
	 * Total units chosen across all rows. Only the row listeners change it, and they compare it
	 * with OnlineReservationGoodsSelectActivity.selectedIndex.
	 */
	int selectedCount;

	ListView listView;

	Context context;

	private ImageLoader imageLoader;

	private Handler handler;

	QuantityChangeListener listener;

	private List<JSONObject> items;

	/**
	 * Must be set with setAmounts before the first getView, with one object per position, because
	 * getView indexes it directly.
	 */
	private JSONArray amounts;

	public GoodsListAdapter(Context context, Handler handler,
			HashMap<String, SoftReference<Bitmap>> imageCache,
			ListView listView, List<JSONObject> goodsList) {
		super(context, 0, goodsList);
		this.listView = listView;
		this.items = goodsList;
		this.context = context;
		this.handler = handler;
		imageLoader = new ImageLoader(context, handler, 0, imageCache);
	}

	public final void setQuantityListener(QuantityChangeListener l) {
		this.listener = l;
	}

	public final void setAmounts(JSONArray amounts) {
		this.amounts = amounts;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		GoodsViewHolder holder;
		final JSONObject goods = items.get(position);
		// Rows are inflated once and then reused. The holder is stored as the row's tag so
		// recycled rows skip the findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.store_list_item, null);
			holder = new GoodsViewHolder(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.store_list_item_image);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.store_list_item_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.store_list_item_price);
			holder.singleButton = (Button) convertView.findViewById(R.id.btn_1);
			holder.pairButton = (Button) convertView.findViewById(R.id.btn_2);
			holder.reservedLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_2);
			holder.quantityLayout = (LinearLayout) convertView
					.findViewById(R.id.layout_3);
			holder.clickLayout = (LinearLayout) convertView
					.findViewById(R.id.linearlayout);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// Listeners are rebuilt on every bind, because a recycled row now shows a different item
		// and must act on that item's objects.
		holder.clickLayout.setOnClickListener(new GoodsItemClickListener(this,
				goods));
		holder.nameView.setText(goods.optString("name", ""));
		holder.priceView.setText(goods.optString("price", ""));
		String imageUrl = goods.optString("img");
		// The tag is set before loadBitmap so that GoodsImageCallback can find this view. A
		// recycled row takes the new URL, so callbacks for its old URL miss it.
		holder.imageView.setTag(imageUrl);
		try {
			Bitmap bitmap = imageLoader.loadBitmap(imageUrl,
					new GoodsImageCallback(this, imageUrl));
			// A null return shows error_img, and the callback replaces it if a bitmap is delivered
			// later.
			if (bitmap == null) {
				holder.imageView.setImageResource(R.drawable.error_img);
			} else {
				try {
					holder.imageView.setImageBitmap(bitmap);
				} catch (Exception e) {
					holder.imageView.setImageResource(R.drawable.error_img);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			JSONObject amountItem = amounts.getJSONObject(position);
			// Status is derived only when the entry lacks it, so later binds keep what the
			// listeners wrote. Example: goods status 1 with stock 0 stores 2, and status 1 with
			// stock 5 stores 1.
			if (amountItem.optInt("status", -1) == -1) {
				int status = goods.optInt("status", -1);
				int stock = goods.optInt("stock", -1);
				amountItem.put("status", status == 1 && stock == 0 ? 2 : status);
			}
			LinearLayout quantityLayout = holder.quantityLayout;
			int status = amountItem.optInt("status", -1);
			// These lookups search inside layout_3 only, so the buttons and layout_2 must be its
			// descendants in store_list_item.
			Button singleBtn = (Button) quantityLayout.findViewById(R.id.btn_1);
			Button pairBtn = (Button) quantityLayout.findViewById(R.id.btn_2);
			LinearLayout amountLayout = (LinearLayout) quantityLayout
					.findViewById(R.id.layout_2);
			TextView quantityText = (TextView) amountLayout
					.findViewById(R.id.text_2);
			TextView minusBtn = (TextView) amountLayout
					.findViewById(R.id.text_1);
			TextView plusBtn = (TextView) amountLayout.findViewById(R.id.text_3);
			quantityText.setText(new StringBuilder(String.valueOf(amountItem
					.optInt("amount", 1))).toString());
			minusBtn.setOnClickListener(new AmountMinusListener(this,
					amountItem, quantityText, singleBtn, amountLayout));
			plusBtn.setOnClickListener(new AmountPlusListener(this, amountItem,
					quantityText));
			singleBtn.setOnClickListener(new GoodsReserveListener(this,
					singleBtn, amountLayout, amountItem, goods));

			// All three controls are hidden first so that a recycled row does not keep one from
			// its previous item. Then at most one is shown: status 1 shows the single button, 2
			// the pair button, and 3 the amount controls. Any other status leaves all three
			// hidden.
			singleBtn.setVisibility(View.GONE);
			pairBtn.setVisibility(View.GONE);
			amountLayout.setVisibility(View.GONE);
			switch (status) {
			case 1:
				singleBtn.setVisibility(View.VISIBLE);
				break;
			case 2:
				pairBtn.setVisibility(View.VISIBLE);
				break;
			case 3:
				amountLayout.setVisibility(View.VISIBLE);
				break;
			}
		} catch (JSONException e) {
			// An index past the end of amounts lands here, and the row then keeps the controls and
			// listeners it had before.
			e.printStackTrace();
		}
		return convertView;
	}
}
