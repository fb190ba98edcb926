/*
 * Click listener for the shopping result screen that ignores every click, because the switch on
 * the view id holds only a default branch.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

final class ShoppingClickListener implements View.OnClickListener {

    final SearchResultListForShoppingActivity activity;

    ShoppingClickListener(final SearchResultListForShoppingActivity activity) {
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
