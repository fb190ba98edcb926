/*
 * Handles the like button on a grouped dish. It swaps the like button for the cancel button and
 * shows the like count plus one. It then appends the dish id to the static selectedDishes array
 * shared by DishesRecommendActivity.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

final class DishesGroupLikeListener implements View.OnClickListener {
    final DishesRecommendLayoutGroup group;
    private final LinearLayout inflated;
    private final ImageButton likeBtn;
    private final TextView likes;

    DishesGroupLikeListener(DishesRecommendLayoutGroup group, LinearLayout inflated, ImageButton likeBtn, TextView likes) {
        this.group = group;
        this.inflated = inflated;
        this.likeBtn = likeBtn;
        this.likes = likes;
    }

    @Override
    public final void onClick(View v) {
        ((ImageButton) inflated.findViewById(R.id.view_dishes_dish_set_cancel)).setVisibility(View.VISIBLE);

        likeBtn.setVisibility(View.GONE);

        // The count comes from the JSON value, which this method does not change; for example,
        // likeNumber 7 shows 8 followed by the like suffix string, and a missing likeNumber shows
        // 1.
        likes.setText((1 + group.dish.optInt("likeNumber", 0)) + group.context.getString(R.string.view_dishes_dish_set_like));

        // A dish without dishesID is recorded as an empty string; selectedDishes is static, so
        // every instance of the activity shares it.
        DishesRecommendActivity.selectedDishes.put(group.dish.optString("dishesID", ""));
    }

}
