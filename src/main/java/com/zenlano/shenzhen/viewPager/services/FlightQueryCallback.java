package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.ResponseCallback;
import airport.api.Ui.alert.Alert;
import airport.api.Ui.ActionHandler;
import airport.api.model.FlightStatus;

import android.view.View;

import com.zenlano.shenzhen.R;

/**
 * Fills Hkhdcx's result views from a FlightStatus reply. The progress dialog is dismissed first so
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
        // A transport error hides the result area and returns early, so ActionHandler is not run.
        if (resp.error != null) {
            activity.resultScroll.setVisibility(View.GONE);
            new Alert().show(activity.getString(R.string.server_failed));
            return;
        }
        // When success is false the fields stay as Hkhdcx cleared them and the scroll visibility
        // is left unchanged.
        if (resp.success) {
            activity.resultScroll.setVisibility(View.VISIBLE);
            FlightStatus flightStatus = (FlightStatus) resp.result;
            activity.flightDate.setText(flightStatus.flightDate);
            activity.flightNumber.setText(flightStatus.flightNumber);
            activity.departureAirport.setText(flightStatus.departureAirport);
            activity.arrivalAirport.setText(flightStatus.arrivalAirport);
            activity.scheduledTime.setText(flightStatus.scheduledTime);
            activity.estimatedTime.setText(flightStatus.estimatedTime);
            activity.actualTime.setText(flightStatus.actualTime);
            activity.gate.setText(flightStatus.gate);
            activity.terminal.setText(flightStatus.terminal);
            activity.checkInCounter.setText(flightStatus.checkInCounter);
            activity.baggageBelt.setText(flightStatus.baggageBelt);
            activity.airlineName.setText(flightStatus.airlineName);
            activity.aircraftType.setText(flightStatus.aircraftType);
            activity.statusText.setText(flightStatus.status);
        }
        // Runs after both successful and unsuccessful replies, but not after an error.
        new ActionHandler(activity).handleAction(resp.extra);
    }
}
