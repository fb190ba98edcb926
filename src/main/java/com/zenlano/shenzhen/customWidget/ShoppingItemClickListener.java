/*
 * Opens OnlineReservationGoodsSelectActivity for the store item at one fixed adapter position in a
 * ShoppingHorizontalScrollLayout. It passes the item's storeID and launches from the layout's
 * context.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zenlano.shenzhen.viewPager.shopping.detail.OnlineReservationGoodsSelectActivity;

import org.json.JSONObject;

final class ShoppingItemClickListener implements View.OnClickListener {
    private final ArrayAdapter adapter;
    private final int position;
    final ShoppingHorizontalScrollLayout layout;

    ShoppingItemClickListener(ShoppingHorizontalScrollLayout layout,
            ArrayAdapter paramArrayAdapter, int paramInt) {
        this.layout = layout;
        adapter = paramArrayAdapter;
        position = paramInt;
    }

    public final void onClick(View paramView) {
        // The item is fetched at click time, so it is whatever the adapter now holds at that
        // position. Items must be JSONObjects, or the cast throws.
        JSONObject goodsJson = (JSONObject) adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(layout.context,
                OnlineReservationGoodsSelectActivity.class);
        // optString with a default means a missing storeID is sent as "" rather than omitted.
        intent.putExtra("storeID", goodsJson.optString("storeID", ""));
        layout.context.startActivity(intent);
    }
}
