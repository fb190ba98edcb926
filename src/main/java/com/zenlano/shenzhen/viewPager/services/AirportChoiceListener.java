/*
 * Applies a tap in Hkhdcx's airport dialog. The tapped index picks both the code sent with later
 * queries and the name shown on the choice button.
 */
package com.zenlano.shenzhen.viewPager.services;

import android.content.DialogInterface;

final class AirportChoiceListener implements DialogInterface.OnClickListener {
    final Hkhdcx activity;
    
    AirportChoiceListener(Hkhdcx activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.selectedCode = activity.airportCodes[which];
        activity.airportChoiceButton.setText(activity.airportNames[which]);
        dialog.dismiss();
    }
}
