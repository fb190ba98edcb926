/*
 * Finishes the food result activity on any click, whatever view it is attached to.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

final class FoodResultBackClickListener implements View.OnClickListener {
    final SearchResultListForFoodActivity activity;

    FoodResultBackClickListener(SearchResultListForFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
