package com.zenlano.shenzhen.search;

import android.view.View;

final class FoodResultClickListener2 implements View.OnClickListener {
    final SearchResultListForFoodActivity activity;

    FoodResultClickListener2(SearchResultListForFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any view using this listener closes the screen, whatever its id.
        this.activity.finish();
    }
}
