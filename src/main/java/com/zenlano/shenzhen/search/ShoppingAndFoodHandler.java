/*
 * Handler that finishes the shopping and food search screen for any message it receives.
 */
package com.zenlano.shenzhen.search;

import android.os.Handler;
import android.os.Message;

final class ShoppingAndFoodHandler extends Handler {

    final SearchShoppingAndFoodActivity activity;

    ShoppingAndFoodHandler(SearchShoppingAndFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        activity.finish();
    }

}
