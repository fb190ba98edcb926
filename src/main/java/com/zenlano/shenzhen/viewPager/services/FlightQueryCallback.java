/*
 * Completes the request that Hkhdcx's query button starts. On error it hides the result scroll
 * view and shows an alert. A successful reply makes the scroll view visible and writes each
 * TicketDetail field into its pre-bound text view. Hkhdcx blanks those views before sending, so a
 * reply with success false leaves them empty.
 */
package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.ResponseCallback;
import airport.api.Ui.alert.Alert;
import airport.api.Ui.ActionHandler;
import airport.api.model.TicketDetail;

import android.view.View;

import com.zenlano.shenzhen.R;

/**
 * Fills Hkhdcx's result views from a TicketDetail reply. The progress dialog is dismissed first so
 * it closes on every path.
 */
final class FlightQueryCallback implements ResponseCallback {
    final Hkhdcx activity;
    
    FlightQueryCallback(Hkhdcx activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onResult(ServerResponse resp) {
        activity.dismissDialog();
        if (resp.error != null) {
            // On error the result area is hidden instead of staying visible with only the fields
            // that were blanked before sending.
            activity.resultScroll.setVisibility(View.GONE);
            new Alert().show(activity.getString(R.string.server_failed));
            return;
        }
        if (resp.success) {
            activity.resultScroll.setVisibility(View.VISIBLE);
            TicketDetail flightStatus = (TicketDetail) resp.result;
            activity.flightDate.setText(flightStatus.flightDate);
            activity.flightNumber.setText(flightStatus.flightNumber);
            activity.departureAirport.setText(flightStatus.idNumber);
            activity.arrivalAirport.setText(flightStatus.destination);
            activity.scheduledTime.setText(flightStatus.departureTime);
            activity.estimatedTime.setText(flightStatus.arrivalTime);
            activity.actualTime.setText(flightStatus.cabin);
            activity.gate.setText(flightStatus.reservation);
            activity.terminal.setText(flightStatus.refundAddress);
            activity.checkInCounter.setText(flightStatus.count);
            activity.baggageBelt.setText(flightStatus.ticketClass);
            activity.airlineName.setText(flightStatus.airlineName);
            activity.aircraftType.setText(flightStatus.refundNumber);
            activity.statusText.setText(flightStatus.status);
        }
        // Reached on success and when success is false without an error, but never after the error
        // return above.
        new ActionHandler(activity).handleAction(resp.extra);
    }
}
