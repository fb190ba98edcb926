/*
 * Opens the store detail screen for a tapped row of the shopping result list, passing the row's
 * storeID and name.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.viewPager.shopping.detail.ShoppingStoreDetailActivity;

import org.json.JSONObject;

final class ShoppingItemClickListener implements AdapterView.OnItemClickListener {

    final SearchResultListForShoppingActivity activity;

    ShoppingItemClickListener(SearchResultListForShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
        // The adapter's items must be JSONObject instances, or this cast throws.
        JSONObject json = (JSONObject) adapterView.getItemAtPosition(position);
        // A row with no name or an empty name is skipped, so tapping it opens nothing.
        if (json.optString("name", "") == null || json.optString("name", "").equals("")) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity.context, ShoppingStoreDetailActivity.class);
        // A missing storeID is sent as an empty string under the ID extra, and the name goes under
        // title.
        intent.putExtra("ID", json.optString("storeID", ""));
        intent.putExtra("title", json.optString("name", ""));
        activity.context.startActivity(intent);
    }

}
