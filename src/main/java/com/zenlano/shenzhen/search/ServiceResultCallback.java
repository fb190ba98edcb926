/*
 * Receives the service search reply, closes the loading dialog, and then either reports a request
 * failure or fills the service list from SectionsResponse.listA. On success the list is stored in
 * activity.serviceItems before it is shown.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.SectionsResponse;

import com.zenlano.shenzhen.R;

final class ServiceResultCallback implements ResponseCallback {

    final SearchResultListForServiceActivity activity;

    ServiceResultCallback(SearchResultListForServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ServerResponse response) {
        // The dialog is dismissed before anything else, so it closes on every outcome, errors
        // included.
        activity.dismissDialog();

        if (response.error != null) {
            new Alert().show(activity.context.getString(R.string.common_request_fail));
        } else {
            // 成功
            if (response.success) {
                SectionsResponse sectionResD = (SectionsResponse) response.result;
                // When success is set, response.result must be a SectionsResponse whose listA is
                // not null.
                activity.serviceItems = sectionResD.listA;
                // An empty list hides the result list, shows titleText, and returns before
                // ActionHandler runs.
                if (activity.serviceItems.size() == 0) {
                    activity.serviceList.setVisibility(View.GONE);
                    activity.titleText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    activity.addItems(activity.serviceItems);
                }
            }
            // This runs for every reply without an error, including unsuccessful ones, and passes
            // the reply's extra field to ActionHandler.
            new ActionHandler(activity.context).handleAction(response.extra);
        }
    }

}
