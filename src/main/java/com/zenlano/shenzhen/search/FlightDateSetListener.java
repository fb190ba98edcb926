/*
 * Receives the date chosen in the picker that SearchFlightClickListener opens. It writes the date
 * back to the search screen twice: once as the dateText label, and once as the queryDate string
 * that later searches send as "date".
 */
package com.zenlano.shenzhen.search;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zenlano.shenzhen.util.DigitFormatter;

final class FlightDateSetListener implements DatePickerDialog.OnDateSetListener {
    final SearchFlightClickListener owner;

    FlightDateSetListener(SearchFlightClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so the first month arrives as 0 and is formatted as 1.
        month++;
        this.owner.activity.dateText.setText(new StringBuilder(String.valueOf(year)).append("年").append(DigitFormatter.formatTwoDigits(month)).append("月").append(DigitFormatter.formatTwoDigits(day)).append("日").toString());
        this.owner.activity.queryDate = new StringBuilder(String.valueOf(year)).append("-").append(DigitFormatter.formatTwoDigits(month)).append("-").append(DigitFormatter.formatTwoDigits(day)).toString();
    }
}
