/*
 * Click handler for a FoodHorizontalScrollLayout. Its switch on the clicked view's id has only a
 * default branch, which returns.
 */
package com.zenlano.shenzhen.customWidget;

import android.view.View;

final class FoodLayoutClickListener implements View.OnClickListener {
    final FoodHorizontalScrollLayout layout;

    FoodLayoutClickListener(FoodHorizontalScrollLayout layout) {
        this.layout = layout;
    }

    public final void onClick(View paramView) {
        switch (paramView.getId()) {
        default:
            return;
        }

    }
}
