/*
 * Click handler shared by views on the dish recommendation page, dispatching on view id.
 */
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
            // Only the header layout is handled; it closes the page.
            case R.id.header_bar_RL:
                // finish() closes the recommendation page; views with other ids reach the default
                // case and do nothing.
                activity.finish();
                break;
            default:
                break;
        }
    }
}
