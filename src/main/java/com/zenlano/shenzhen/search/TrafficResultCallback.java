/*
 * Handles the traffic search reply. It dismisses the loading dialog and reports a request failure
 * on error. On success it stores the list in activity.results and shows either the list or an
 * empty-state title.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.SectionsResponse;

import com.zenlano.shenzhen.R;

/**
 * Fills the traffic result list from SectionsResponse.listB (the reply's trafficList).
 */
final class TrafficResultCallback implements ResponseCallback {

    final SearchResultListForTrafficActivity activity;

    TrafficResultCallback(SearchResultListForTrafficActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ServerResponse response) {
        // The dialog is closed first, so it goes away on every outcome.
        activity.dismissDialog();

        if (response.error != null) {
            new Alert().show(activity.context.getString(R.string.common_request_fail));
        } else {
            // 成功
            if (response.success) {
                SectionsResponse sectionResD = (SectionsResponse) response.result;
                activity.results = sectionResD.listB;
                // An empty list hides resultList, shows titleView, and returns before
                // ActionHandler runs. A null listB would throw here.
                if (activity.results.size() == 0) {
                    activity.resultList.setVisibility(View.GONE);
                    activity.titleView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // addResults is a static method that takes the activity and the stored list.
                    SearchResultListForTrafficActivity.addResults(activity, activity.results);
                }
            }
            // This runs for every reply without an error that is not an empty success, and passes
            // the reply's extra to ActionHandler.
            new ActionHandler(activity.context).handleAction(response.extra);
        }
    }

}
