/*
 * Finishes an add request sent from the sort-search screen. On a successful reply it adds the
 * row's flightID to MyApplication.history and makes the result adapter redraw.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;

import org.json.JSONObject;

final class SortFavoriteAddCallback implements ResponseCallback {

    final SearchSortActivity activity;

    /**
     * The result row whose flightID is recorded once the server reports success.
     */
    private final JSONObject json;

    SortFavoriteAddCallback(SearchSortActivity activity, JSONObject json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final void onResult(ServerResponse response) {
        // The shared LoadingDialog is closed for every reply, before the outcome is checked.
        LoadingDialog.dismiss();
        if (response.error != null) {
            new Alert().show(activity.context.getString(R.string.common_request_fail));
        } else {
            if (response.success) {
                // A row without flightID adds an empty string, because optString falls back to "".
                MyApplication.history.add(json.optString("flightID", ""));
                activity.resultAdapter.notifyDataSetChanged();
            }
            // This runs for every reply without an error, whether or not success is set.
            new ActionHandler(activity.context).handleAction(response.extra);
        }
    }

}
