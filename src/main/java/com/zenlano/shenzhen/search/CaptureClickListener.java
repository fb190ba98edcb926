/*
 * Closes the owning capture screen on any click of the view this listener is attached to, whatever
 * view fired it.
 */
package com.zenlano.shenzhen.search;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {
	
	final CaptureActivity activity;
	
	CaptureClickListener(CaptureActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
		
	}
}
