/*
 * Dialog button listener that finishes the given BaseActivity whenever any button is clicked,
 * whichever button it was.
 */
package com.zenlano.shenzhen;

import android.content.DialogInterface;

final class BaseActivityFinishListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	BaseActivityFinishListener(BaseActivity a) {
		activity = a;
	}

	public final void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
