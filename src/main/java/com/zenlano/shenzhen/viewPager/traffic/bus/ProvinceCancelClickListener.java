/*
 * Cancel button of ProvincePhoneClickListener's prompt; its click handler is empty, so no call is
 * made.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.DialogInterface;

final class ProvinceCancelClickListener implements DialogInterface.OnClickListener {

	final ProvincePhoneClickListener listener;

	ProvinceCancelClickListener(ProvincePhoneClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
