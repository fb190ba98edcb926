/*
 * Handles the reply to a Hygscx query. It first closes the progress dialog and reports a server
 * error in an alert. On success it copies the FlightStatus fields into one of the activity's two
 * result scroll views, making that one visible and hiding the other. The activity's view fields
 * must already be bound by onCreate, because this callback writes to them directly.
 */
package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.ResponseCallback;
import airport.api.Ui.alert.Alert;
import airport.api.Ui.ActionHandler;
import airport.api.model.FlightStatus;

import android.view.View;

import com.zenlano.shenzhen.R;

/**
 * Shows a FlightStatus reply in one of Hygscx's two result areas. The area is chosen from the query
 * text captured when the request was made.
 */
final class FlightInfoCallback implements ResponseCallback {
    final Hygscx activity;
    /**
     * Holds the query exactly as sent, untrimmed. It is the same text Hygscx tested for '-' when
     * it blanked a group, so the group that was blanked is the one filled here.
     */
    private final String flightNo;
    
    FlightInfoCallback(Hygscx activity, String flightNo) {
        this.activity = activity;
        this.flightNo = flightNo;
    }
    
    @Override
    public final void onResult(ServerResponse resp) {
        // Closing the dialog comes before every branch, so it also closes on the error return.
        activity.dismissDialog();
        if (resp.error != null) {
            new Alert().show(activity.getString(R.string.server_failed));
            return;
        }
        if (resp.success) {
            FlightStatus communicate = (FlightStatus) resp.result;
            // For example, a query of 'ab-12' fills and shows the domestic scroll view, while
            // 'ab12' fills and shows the international one.
            if (flightNo.contains("-")) {
                activity.domesticResultScroll.setVisibility(View.VISIBLE);
                activity.internationalResultScroll.setVisibility(View.GONE);
                activity.departTerminal.setText(communicate.ticketNo);
                activity.departGate.setText(communicate.destination);
                activity.arriveTerminal.setText(communicate.gateName);
                activity.arriveGate.setText(communicate.count);
                activity.flightStatus.setText(communicate.ticketClass);
                activity.carrierName.setText(communicate.flightDate);
                activity.aircraftModel.setText(communicate.flightNumber);
            } else {
                activity.domesticResultScroll.setVisibility(View.GONE);
                activity.internationalResultScroll.setVisibility(View.VISIBLE);
                activity.originCity.setText(communicate.flightNo);
                activity.destinationCity.setText(communicate.ticketNo);
                activity.scheduledDepart.setText(communicate.destination);
                activity.scheduledArrive.setText(communicate.gateName);
                activity.estimatedDepart.setText(communicate.count);
                activity.estimatedArrive.setText(communicate.ticketClass);
                activity.actualDepart.setText(communicate.flightDate);
                activity.actualArrive.setText(communicate.flightNumber);
            }
        }
        // Runs after a success and after a non-error reply with success false, but not after the
        // error return.
        new ActionHandler(activity).handleAction(resp.extra);
    }
}
