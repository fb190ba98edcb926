package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerResponse;
import airport.api.Serverimpl.ResponseCallback;
import airport.api.Ui.alert.Alert;
import airport.api.Ui.ActionHandler;
import airport.api.model.FlightInfo;

import android.view.View;

import com.zenlano.shenzhen.R;

/**
 * Shows a FlightInfo reply in one of Hygscx's two result areas. The area is chosen from the query
 * text captured when the request was made.
 */
final class FlightInfoCallback implements ResponseCallback {
    final Hygscx activity;
    private final String flightNo;
    
    FlightInfoCallback(Hygscx activity, String flightNo) {
        this.activity = activity;
        this.flightNo = flightNo;
    }
    
    @Override
    public final void onResult(ServerResponse resp) {
        activity.dismissDialog();
        // Unlike FlightQueryCallback, an error leaves the visibility of both result areas as it
        // was.
        if (resp.error != null) {
            new Alert().show(activity.getString(R.string.server_failed));
            return;
        }
        if (resp.success) {
            FlightInfo communicate = (FlightInfo) resp.result;
            // Same "-" test as Hygscx.onClick, so the area filled here is the one cleared before
            // the request.
            if (flightNo.contains("-")) {
                activity.domesticResultScroll.setVisibility(View.VISIBLE);
                activity.internationalResultScroll.setVisibility(View.GONE);
                activity.departTerminal.setText(communicate.destinationCity);
                activity.departGate.setText(communicate.scheduledDepart);
                activity.arriveTerminal.setText(communicate.scheduledArrive);
                activity.arriveGate.setText(communicate.estimatedDepart);
                activity.flightStatus.setText(communicate.estimatedArrive);
                activity.carrierName.setText(communicate.actualDepart);
                activity.aircraftModel.setText(communicate.actualArrive);
            } else {
                // Input without "-" shows the international area and hides the other.
                activity.domesticResultScroll.setVisibility(View.GONE);
                activity.internationalResultScroll.setVisibility(View.VISIBLE);
                activity.originCity.setText(communicate.originCity);
                activity.destinationCity.setText(communicate.destinationCity);
                activity.scheduledDepart.setText(communicate.scheduledDepart);
                activity.scheduledArrive.setText(communicate.scheduledArrive);
                activity.estimatedDepart.setText(communicate.estimatedDepart);
                activity.estimatedArrive.setText(communicate.estimatedArrive);
                activity.actualDepart.setText(communicate.actualDepart);
                activity.actualArrive.setText(communicate.actualArrive);
            }
        }
        // Runs after both successful and unsuccessful replies; skipped only on error.
        new ActionHandler(activity).handleAction(resp.extra);
    }
}
