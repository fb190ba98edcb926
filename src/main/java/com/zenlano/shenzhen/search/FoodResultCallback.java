/*
 * Handles the food search reply. It closes the activity's dialog and alerts on a network error. On
 * success it takes the fourthItems list of the MultiListResponse as foodItems.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.MultiListResponse;

import com.zenlano.shenzhen.R;

final class FoodResultCallback implements ResponseCallback {
    final SearchResultListForFoodActivity activity;

    FoodResultCallback(SearchResultListForFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ServerResponse response) {
        this.activity.dismissDialog();
        if (response.error != null) {
            new Alert().show(this.activity.context.getString(R.string.net_error));
        } else if (response.success) {
            MultiListResponse rsp = (MultiListResponse) response.result;
            this.activity.foodItems = rsp.fourthItems;
            // An empty list hides foodList and shows titleText, then returns before ActionHandler,
            // so response.extra is skipped in that case.
            if (this.activity.foodItems.size() == 0) {
                this.activity.foodList.setVisibility(8);
                this.activity.titleText.setVisibility(0);
                return;
            }
            // A non-empty result is passed to addFoods before the extra action runs.
            this.activity.addFoods(this.activity.foodItems);
            new ActionHandler(this.activity.context).handleAction(response.extra);
        } else {
            new ActionHandler(this.activity.context).handleAction(response.extra);
        }
    }
}
