/*
 * Opens DishesRecommendActivity for the dish item at one fixed adapter position in a
 * FoodHorizontalScrollLayout. It passes that item's dining ID and name and starts the activity
 * from the layout's context.
 */
package com.zenlano.shenzhen.customWidget;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.zenlano.shenzhen.viewPager.food.detail.DishesRecommendActivity;

import org.json.JSONObject;

final class FoodDishClickListener implements View.OnClickListener {
    private final ArrayAdapter adapter;
    private final int position;
    final FoodHorizontalScrollLayout layout;

    FoodDishClickListener(FoodHorizontalScrollLayout layout,
            ArrayAdapter paramArrayAdapter, int paramInt) {
        this.layout = layout;
        adapter = paramArrayAdapter;
        position = paramInt;
    }

    public final void onClick(View paramView) {
        // The item is looked up only at click time, so it reflects the adapter's current content
        // at that position. Items must be JSONObjects, or this cast throws.
        JSONObject goodsJson = (JSONObject) adapter.getItem(position);
        Intent intent = new Intent();
        intent.setClass(layout.context, DishesRecommendActivity.class);
        // optString with a default means a missing key sends "" rather than no extra.
        intent.putExtra("diningID", goodsJson.optString("diningID", ""));
        intent.putExtra("diningName", goodsJson.optString("diningName", ""));
        layout.context.startActivity(intent);
    }
}
