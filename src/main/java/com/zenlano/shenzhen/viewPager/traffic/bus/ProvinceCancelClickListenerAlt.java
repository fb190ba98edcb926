/*
 * Cancel button paired with ProvincePhoneClickListenerAlt's call button; the empty handler means
 * choosing it places no call.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.DialogInterface;

final class ProvinceCancelClickListenerAlt implements DialogInterface.OnClickListener {

	final ProvincePhoneClickListenerAlt listener;

	ProvinceCancelClickListenerAlt(ProvincePhoneClickListenerAlt listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
