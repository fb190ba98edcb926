/*
 * Handles the flight list reply. It closes the activity's dialog and alerts on a network error. On
 * success it stores the returned items in flightItems and then shows them.
 */
package com.zenlano.shenzhen.search;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.model.ListResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;

import com.zenlano.shenzhen.R;

final class FlightResultCallback implements ResponseCallback {
    final SearchResultListForFlightActivity activity;

    FlightResultCallback(SearchResultListForFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(ServerResponse response) {
        this.activity.dismissDialog();
        if (response.error != null) {
            new Alert().show(this.activity.context.getString(R.string.net_error));
        } else if (response.success) {
            ListResponse rsp = (ListResponse) response.result;
            this.activity.flightItems = rsp.items;
            // An empty list hides sortLayout and shows timeText. It returns before ActionHandler
            // runs, so response.extra is not handled in that case.
            if (this.activity.flightItems.size() == 0) {
                this.activity.sortLayout.setVisibility(8);
                this.activity.timeText.setVisibility(0);
                return;
            }
            this.activity.addFlights(this.activity.flightItems);
            // priceText gets the item count in quotation marks; for example, five results give
            // “5”.
            this.activity.priceText.setText("“" + this.activity.flightItems.size() + "”");
            new ActionHandler(this.activity.context).handleAction(response.extra);
        } else {
            new ActionHandler(this.activity.context).handleAction(response.extra);
        }
    }
}
