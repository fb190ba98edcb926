package com.zenlano.shenzhen.viewPager.food.detail;

import android.view.View;

import com.zenlano.shenzhen.R;

final class DishesRecommendClickListener implements View.OnClickListener {
    final DishesRecommendActivity activity;

    DishesRecommendClickListener(DishesRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Only the title layout, which reuses the reservation page's id, is handled; it closes
            // the page.
            case R.id.view_reservation_title_layout:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
