/*
 * Keeps the reservation activity's gender field in step with the label text of the checked radio
 * button.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class ReservationRadioListener implements RadioGroup.OnCheckedChangeListener
{
	final OnlineReservationActivity activity;

	ReservationRadioListener(OnlineReservationActivity paramOnlineReservationActivity) {
		activity = paramOnlineReservationActivity;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Looks up the button by the group's current checked id through the activity's views.
		int rbId = group.getCheckedRadioButtonId();
		RadioButton radio = (RadioButton) activity.findViewById(rbId);
		activity.gender = radio.getText().toString();
	}
}
