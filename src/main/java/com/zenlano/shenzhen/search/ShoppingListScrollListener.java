/*
 * Scroll listener for the shopping result list whose two callbacks have empty bodies, so neither
 * scroll state changes nor changes to the visible range cause any work.
 */
package com.zenlano.shenzhen.search;

import android.widget.AbsListView;

final class ShoppingListScrollListener implements AbsListView.OnScrollListener {

    final SearchResultListForShoppingActivity activity;

    ShoppingListScrollListener(final SearchResultListForShoppingActivity activity) {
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
