/*
 * Finishes a remove request sent from the sort-search screen. On a successful reply it removes
 * flightId from MyApplication.history and makes the result adapter redraw.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;

final class SortFavoriteRemoveCallback implements ResponseCallback {

    final SearchSortActivity activity;

    /**
     * The id taken out of history once the server reports success.
     */
    private final String flightId;

    SortFavoriteRemoveCallback(SearchSortActivity activity, String flightId) {
        this.activity = activity;
        this.flightId = flightId;
    }

    @Override
    public final void onResult(ServerResponse response) {
        // The shared LoadingDialog is closed for every reply, errors included.
        LoadingDialog.dismiss();
        if (response.error != null) {
            new Alert().show(activity.context.getString(R.string.common_request_fail));
        } else {
            if (response.success) {
                MyApplication.history.remove(flightId);
                // The adapter is notified so that rows depending on history are drawn again.
                activity.resultAdapter.notifyDataSetChanged();
            }
            // This runs for any reply without an error, whether or not success is set.
            new ActionHandler(activity.context).handleAction(response.extra);
        }
    }

}
