package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.content.DialogInterface;

/**
 * Cancel button of the detail screen's phone prompt; its click handler is empty, so tapping it
 * places no call.
 */
final class DetailCancelClickListener implements DialogInterface.OnClickListener {

	final DetailPhoneTouchListener listener;

	DetailCancelClickListener(DetailPhoneTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
