/*
 * Handles the traffic list response: closes the progress dialog, shows an alert on a network
 * error, and on success stores the sections in the fragment and rebuilds the list through
 * updateWeatherView. If there was no error, response.extra goes to ActionHandler even when success
 * is false.
 */
package com.zenlano.shenzhen.viewPager.traffic;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.SectionsResponse;

import com.zenlano.shenzhen.R;

final class TrafficDataCallback implements ResponseCallback 
{
    final TrafficFragment fragment;
    
    TrafficDataCallback(TrafficFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(ServerResponse response) 
    {
        TrafficFragment.dismissProgress();
    
        if(response.error != null)
        {
            Alert localAlert = new Alert();
            localAlert.show(fragment.context.getString(R.string.networkErr));
        }
        else
        {
            if (response.success)
            {
                SectionsResponse obj = (SectionsResponse)response.result;
                fragment.items = obj.listC;
                // updateWeatherView is what clears the adapter, so an empty result leaves the rows
                // from an earlier load on screen.
                if(fragment.items.size() != 0) {
                    fragment.updateWeatherView();
                }
            }
            
            new ActionHandler(fragment.context).handleAction(response.extra);
        }
    }
}
