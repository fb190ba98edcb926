/*
 * Finishes the shopping result screen on any click, without checking which view was clicked.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

final class ShoppingBackClickListener implements View.OnClickListener {

    final SearchResultListForShoppingActivity activity;

    ShoppingBackClickListener(SearchResultListForShoppingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
