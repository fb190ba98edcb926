/*
 * Date picker callback for the reservation form; it writes the chosen date both to the display
 * text and to the activity's dash-form date field.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zenlano.shenzhen.util.DigitFormatter;

final class ReservationDateListener implements DatePickerDialog.OnDateSetListener {
    final ReservationClickListener listener;

    ReservationDateListener(ReservationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDateSet(DatePicker view, int arg1, int arg2, int arg3) {
        // DatePicker months are zero-based, so 0 (January) becomes 1 and is printed as 01.
        int month = arg2 + 1;
        listener.activity.reservationDateText.setText(arg1 + "年" + DigitFormatter.formatTwoDigits(month) + "月"
                + DigitFormatter.formatTwoDigits(arg3) + "日");
        // This dash form, for example year-03-07, is the value that submit joins with the time.
        listener.activity.date = arg1 + "-" + DigitFormatter.formatTwoDigits(month) + "-" + DigitFormatter.formatTwoDigits(arg3);
    }
}
