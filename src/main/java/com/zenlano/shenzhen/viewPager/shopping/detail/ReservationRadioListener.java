/*
 * Keeps activity.femaleLabel equal to the text of the checked salutation button.
 * ReservationClickListener appends this text to the name sent with an order.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 称谓选择RadioGroup监听器。
 * 选项变化时将选中按钮的文字保存到activity的femaleLabel字段。
 */
final class ReservationRadioListener implements RadioGroup.OnCheckedChangeListener {

	final OnlineReservationActivity activity;

	ReservationRadioListener(OnlineReservationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// The id is read back from the group instead of using checkedId, and the button is found
		// through the activity.
		int selectedId = group.getCheckedRadioButtonId();
		RadioButton radioButton = (RadioButton) activity
				.findViewById(selectedId);
		activity.femaleLabel = radioButton.getText().toString();
	}

}
