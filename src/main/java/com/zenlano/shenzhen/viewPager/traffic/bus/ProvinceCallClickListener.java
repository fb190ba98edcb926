/*
 * Call button of the province detail screen's phone prompt; dials the number it was built with
 * through the owning listener's activity.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ProvinceCallClickListener implements DialogInterface.OnClickListener {

	final ProvincePhoneClickListener listener;
	private final String phone;

	ProvinceCallClickListener(ProvincePhoneClickListener listener, String phone) {
		this.listener = listener;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL starts the call directly and needs the CALL_PHONE permission on Android.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
		listener.activity.startActivity(intent);
	}
}
