/*
 * Runs the bus search when Enter is pressed in the search field, first hiding the soft keyboard
 * and checking the keyword.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.util.DialogUtils;

final class SearchKeyListener implements View.OnKeyListener {

	final TrafficAirportBusSearchActivity activity;

	SearchKeyListener(TrafficAirportBusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only Enter's down event is consumed; Enter's up event and other keys return false and
		// pass on.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
			InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// If the input method is not active, the Enter press is still consumed but nothing
			// else happens.
			if (im.isActive()) {
				im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				String keyword = activity.getKeyword();
				// "0" means the input is valid; anything else is a message to show
				if (!"0".equals(keyword)) {
					DialogUtils.showMessageDialog(activity.context, keyword);
				} else {
					activity.search();
				}
			}
			return true;
		} else {
			return false;
		}
	}
}
