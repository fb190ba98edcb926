/*
 * Click listener for the food result screen that ignores every click, because the switch on the
 * view id holds only a default branch.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

final class FoodClickListener implements View.OnClickListener {

    final SearchResultListForFoodActivity activity;

    FoodClickListener(final SearchResultListForFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (v.getId()) {
            default:
                break;
        }

    }

}
