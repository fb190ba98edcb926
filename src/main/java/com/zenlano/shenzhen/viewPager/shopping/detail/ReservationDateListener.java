/*
 * Writes the picked date to the reservation activity in two forms. One is display text with 年, 月
 * and 日 markers. The other is a dash-separated string in activity.date, which the submit branch of
 * ReservationClickListener sends along with the time.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.zenlano.shenzhen.util.DigitFormatter;

/**
 * 日期选择器监听器。
 * 当用户选择日期后，格式化日期并更新视图中的日期显示。
 */
final class ReservationDateListener implements DatePickerDialog.OnDateSetListener {

	final ReservationClickListener owner;

	ReservationDateListener(ReservationClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// DatePicker months start at 0, so the month the picker reports as 0 is written as 1.
		int month = monthOfYear + 1;
		owner.activity.dateText.setText(new StringBuilder(String
				.valueOf(year))
				.append("年")
				.append(DigitFormatter.formatTwoDigits(month))
				.append("月")
				.append(DigitFormatter.formatTwoDigits(dayOfMonth)).append(
						"日").toString());
		owner.activity.date = new StringBuilder(String.valueOf(year))
				.append("-").append(DigitFormatter.formatTwoDigits(month))
				.append("-").append(DigitFormatter.formatTwoDigits(dayOfMonth))
				.toString();
	}

}
