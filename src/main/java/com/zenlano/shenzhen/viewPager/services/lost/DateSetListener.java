/*
 * Formats the date picked in a DatePickerDialog as yyyy-MM-dd and writes it into the activity's
 * date field, reaching the activity through the click listener that opened the dialog.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;

import com.zenlano.shenzhen.util.DigitFormatter;

// 日期修改监听器
final class DateSetListener implements OnDateSetListener {
	  final MainClickListener parent;
	  DateSetListener(MainClickListener parent) {
		  this.parent=parent;
	  }
	  
	  @Override
	  public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
		  String yyyy = String.valueOf(year);
		  // The picker's month is zero-based, so 1 is added: March arrives as 2 and is written as
		  // 03.
		  String mm = DigitFormatter.formatTwoDigits(month + 1);
		  String dd = DigitFormatter.formatTwoDigits(dayOfMonth);
		  String dateString = yyyy + "-" + mm + "-" + dd;
		  parent.activity.dateText.setText(dateString);
	  }
}
