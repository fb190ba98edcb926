/*
 * Shows the soft keyboard for the search screen's station field when run. The search activity
 * posts this task 100 ms after it requests focus on that field.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class KeyboardShowTask implements Runnable {
	final TrafficAirportBusSearchActivity activity;

	KeyboardShowTask(TrafficAirportBusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) activity.stationInput
				.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.stationInput, 0);
	}
}
