/*
 * Handles touches on the detail screen's phone image: pressing dims its background and opens a
 * call prompt, lifting or cancelling restores full opacity.
 */
package com.zenlano.shenzhen.viewPager.traffic.bus;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class DetailPhoneTouchListener implements View.OnTouchListener {

	final TrafficAirportBusDetailActivity activity;
	private final ImageView imageView;
	private final String phone;

	DetailPhoneTouchListener(TrafficAirportBusDetailActivity activity, ImageView imageView, String phone) {
		this.activity = activity;
		this.imageView = imageView;
		this.phone = phone;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Alpha 105 of 255 marks the pressed state; the prompt opens on press, not release.
			imageView.getBackground().setAlpha(105);
			DialogUtils.showFullDialog(activity.context, activity.getString(R.string.prompt), activity.getString(R.string.dialog_make_sure),
					activity.getString(R.string.btn_call), new DetailCallClickListener(this, phone),
					activity.getString(R.string.btn_cancel), new DetailCancelClickListener(this));
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			imageView.getBackground().setAlpha(255);
			break;
		}
		
		// Returning true consumes every event, which is what keeps UP and CANCEL arriving here
		// after DOWN.
		return true;
	}
}
