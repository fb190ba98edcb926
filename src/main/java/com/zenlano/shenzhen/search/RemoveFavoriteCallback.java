/*
 * Handles the server reply to removing a keyword. It always closes the loading dialog first. A
 * network error shows an alert. On success it removes the keyword from the shared
 * MyApplication.history and refreshes the activity's adapter so the list drops it.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;

final class RemoveFavoriteCallback implements ResponseCallback {
    final SearchResultListForFlightActivity activity;
    private final String keyword;

    RemoveFavoriteCallback(SearchResultListForFlightActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void onResult(ServerResponse response) {
        LoadingDialog.dismiss();
        if (response.error != null) {
            new Alert().show(this.activity.context.getString(R.string.net_error));
        } else if (response.success) {
            // Only a successful reply changes history; a failed one still passes response.extra to
            // ActionHandler.
            MyApplication.history.remove(this.keyword);
            this.activity.adapter.notifyDataSetChanged();
            new ActionHandler(this.activity.context).handleAction(response.extra);
        } else {
            new ActionHandler(this.activity.context).handleAction(response.extra);
        }
    }
}
