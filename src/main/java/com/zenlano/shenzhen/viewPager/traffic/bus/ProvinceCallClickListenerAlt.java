/*
 * Call button for ProvincePhoneClickListenerAlt's prompt; calls the stored number from that
 * listener's activity.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ProvinceCallClickListenerAlt implements DialogInterface.OnClickListener {

	final ProvincePhoneClickListenerAlt listener;
	private final String phone;

	ProvinceCallClickListenerAlt(ProvincePhoneClickListenerAlt listener, String phone) {
		this.listener = listener;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With ACTION_CALL the dialer is skipped and the call begins at once, which Android allows
		// only with CALL_PHONE.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		listener.activity.startActivity(intent);
	}
}
