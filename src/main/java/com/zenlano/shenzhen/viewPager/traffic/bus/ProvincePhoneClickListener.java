/*
 * A tap opens a prompt whose call button dials the stored number and whose cancel button does
 * nothing.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class ProvincePhoneClickListener implements View.OnClickListener {

	final TrafficAirportBusDetailProvinceActivity activity;
	private final String phone;

	ProvincePhoneClickListener(TrafficAirportBusDetailProvinceActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		// Both button listeners get this object, and the call listener reaches the activity
		// through it to start the call.
		DialogUtils.showFullDialog(activity.context, activity.getString(R.string.prompt), activity.getString(R.string.dialog_make_sure),
				activity.getString(R.string.btn_call), new ProvinceCallClickListener(this, phone),
				activity.getString(R.string.btn_cancel), new ProvinceCancelClickListener(this));
	}
}
