/*
 * Cancel choice of ProvincePhoneClickListenerB's prompt; the handler does nothing, so no call is
 * placed.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.DialogInterface;

final class ProvinceCancelClickListenerB implements DialogInterface.OnClickListener {

	final ProvincePhoneClickListenerB listener;

	ProvinceCancelClickListenerB(ProvincePhoneClickListenerB listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
