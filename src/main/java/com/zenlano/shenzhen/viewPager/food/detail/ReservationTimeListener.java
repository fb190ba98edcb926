/*
 * Positive-button handler of the time dialog; it copies the picker's hour and minute into the
 * form's time text.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.content.DialogInterface;
import android.widget.TimePicker;

import com.zenlano.shenzhen.util.DigitFormatter;

final class ReservationTimeListener implements DialogInterface.OnClickListener {
    final ReservationClickListener listener;
    private final TimePicker picker;

    ReservationTimeListener(ReservationClickListener listener, TimePicker picker) {
        this.listener = listener;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Builds HH:mm; for example, hour 9 and minute 5 give 09:05, matching the format set in
        // onCreate.
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(DigitFormatter.formatTwoDigits(picker.getCurrentHour().intValue()));
        strBuf.append(":");
        strBuf.append(DigitFormatter.formatTwoDigits(picker.getCurrentMinute().intValue()));
        // Only the text changes; submit reads the time back from this view.
        listener.activity.reservationTimeText.setText(strBuf.toString());
        // Cancels the dialog after the chosen time is written to the form.
        dialog.cancel();
    }
}
