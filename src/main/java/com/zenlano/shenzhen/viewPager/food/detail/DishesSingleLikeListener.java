/*
 * Handles the like button on a single dish; it works the same way as the grouped-dish version but
 * takes its data from a DishesRecommendLayoutSingle. It hides the like button, shows cancel and
 * the increased count, and records the dish id.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

final class DishesSingleLikeListener implements View.OnClickListener {
    final DishesRecommendLayoutSingle single;
    private final RelativeLayout inflated;
    private final ImageButton likeBtn;
    private final TextView likes;

    DishesSingleLikeListener(DishesRecommendLayoutSingle single, RelativeLayout inflated, ImageButton likeBtn, TextView likes) {
        this.single = single;
        this.inflated = inflated;
        this.likeBtn = likeBtn;
        this.likes = likes;
    }

    @Override
    public final void onClick(View v) {
        ((ImageButton) inflated.findViewById(R.id.view_dishes_dish_set_cancel)).setVisibility(View.VISIBLE);
        // Once likeBtn is GONE it cannot be clicked again from this layout, while the cancel
        // button is VISIBLE instead.
        likeBtn.setVisibility(View.GONE);
        // Shows likeNumber + 1 from JSON that is never updated here; for example, likeNumber 0 or
        // a missing likeNumber both display 1 followed by the like suffix.
        likes.setText((1 + single.dish.optInt("likeNumber", 0)) + single.context.getString(R.string.view_dishes_dish_set_like));
        // The id goes into the static selectedDishes array; a missing dishesID adds an empty
        // string.
        DishesRecommendActivity.selectedDishes.put(single.dish.optString("dishesID", ""));
    }
}
