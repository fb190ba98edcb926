/*
 * Lets the Enter key on the flight number field start the same flight-number search that the
 * header button runs in trip mode 0.
 */
package com.zenlano.shenzhen.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class FlightSearchKeyListener implements View.OnKeyListener {
    final SearchFlightActivity activity;

    FlightSearchKeyListener(SearchFlightActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key code 66 is Enter and action 0 is key down. Any other key or action returns false, so
        // the field handles it normally, including the Enter key-up.
        if (keyCode != 66 || event.getAction() != 0) {
            return false;
        }
        InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService("input_method");
        // The search runs only while the input method is active, but the Enter key-down is
        // consumed either way.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            String flightNo = this.activity.flightNoInput.getText().toString();
            // At least two characters are needed: "C" shows a toast, while "CA1" launches a search
            // with searchType "3" and queryDate.
            if (flightNo.length() >= 2) {
                Intent intent = new Intent();
                intent.setClass(this.activity.context, SearchResultListForFlightActivity.class);
                intent.putExtra("searchType", "3");
                intent.putExtra("searchStr", flightNo);
                intent.putExtra("date", this.activity.queryDate);
                this.activity.context.startActivity(intent);
            } else {
                DialogUtils.showToastAndCooldown(this.activity.context, this.activity.getString(R.string.flightnofail_hint));
            }
        }
        return true;
    }
}
