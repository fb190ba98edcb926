/*
 * Scroll listener for the food result list whose two callbacks have empty bodies, so neither
 * scroll state changes nor changes to the visible range cause any work. It only holds the activity
 * it was created for.
 */
package com.zenlano.shenzhen.search;

import android.widget.AbsListView;

final class FoodListScrollListener implements AbsListView.OnScrollListener {

    final SearchResultListForFoodActivity activity;

    FoodListScrollListener(final SearchResultListForFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
    }

}
