/*
 * Fills the dish list each time a category tab is selected. Views built for a category are stored
 * in the activity's dishViewCache, keyed by list position, so reselecting a tab re-adds the same
 * view objects instead of rebuilding them from the dishList JSON. A dish with a subDishes array
 * gets a group layout and any other dish gets a single layout. Both kinds of layout are added to
 * the wrapper and to the cache list together.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DishesCategoryListener implements TabSelectedListener {
    final DishesRecommendActivity activity;

    DishesCategoryListener(DishesRecommendActivity activity) {
        this.activity = activity;
    }

    /**
     * index is a view id. Subtracting R.id.dishes_sort gives the list position, so
     * category ids must be consecutive from that one.
     */
    @Override
    public final void onTabSelected(final int index) {
        LinearLayout wrapper = (LinearLayout) activity.findViewById(R.id.view_dishes_dishes_wrapper);
        // Clears the previous tab's views; those views stay in their own cache list for later
        // reuse.
        wrapper.removeAllViews();
        // Example: when index is R.id.dishes_sort + 2, position 2 is used both here and in
        // dishList below.
        ArrayList<View> cache = activity.dishViewCache.get(index - R.id.dishes_sort);
        if (null == cache) {
            cache = new ArrayList<View>();
        } else if (0 != cache.size()) {
            for (int i = 0; i < cache.size(); i++) {
                wrapper.addView(cache.get(i));
            }

            return;
        }

        JSONObject category = activity.dishList.get(index - R.id.dishes_sort);

        // The list is stored before it is filled, so the loop below adds its views to the same
        // cached object.
        activity.dishViewCache.put(index - R.id.dishes_sort, cache);

        JSONArray dishes = category.optJSONArray("dishes");
        for (int i = 0; i < dishes.length(); i++) {
            try {
                JSONObject dish = dishes.getJSONObject(i);
                // The mere presence of subDishes, even as an empty array, selects the group
                // layout.
                if (null != dish.optJSONArray("subDishes")) {
                    DishesRecommendLayoutGroup layout = new DishesRecommendLayoutGroup(activity.context, dish);
                    wrapper.addView(layout);
                    cache.add(layout);
                } else {
                    DishesRecommendLayoutSingle layout = new DishesRecommendLayoutSingle(activity.context, dish);
                    wrapper.addView(layout);
                    cache.add(layout);
                }
            } catch (JSONException e) {
                // A dish that fails to parse is skipped and the remaining dishes still load.
                e.printStackTrace();
            }
        }
    }
}
