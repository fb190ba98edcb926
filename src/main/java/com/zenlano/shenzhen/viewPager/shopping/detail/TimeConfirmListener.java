/*
 * Writes the time picked in a TimePicker into the owner activity's time field as two-digit hour
 * and minute parts joined by a colon, then closes the dialog.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.DialogInterface;
import android.widget.TimePicker;

import com.zenlano.shenzhen.util.DigitFormatter;

final class TimeConfirmListener implements DialogInterface.OnClickListener
{
    private final TimePicker picker;
    final ReservationClickListener owner;
   
 
    TimeConfirmListener(ReservationClickListener owner, TimePicker picker)
    {
        this.owner = owner;
        this.picker = picker;
    }
   
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        StringBuffer datetimeBuffer = new StringBuffer();
        // getCurrentHour gives 0 to 23 whatever the picker's 12 or 24 hour display, so the text is
        // always 24-hour.
        String hour = DigitFormatter.formatTwoDigits(picker.getCurrentHour().intValue());
        datetimeBuffer.append(hour).append(":");
        String minute = DigitFormatter.formatTwoDigits(picker.getCurrentMinute().intValue());
        datetimeBuffer.append(minute);
        this.owner.activity.timeText.setText(datetimeBuffer.toString());
        // The which argument is never checked, so any button wired to this listener sets the time.
        dialog.cancel();
    }
}
