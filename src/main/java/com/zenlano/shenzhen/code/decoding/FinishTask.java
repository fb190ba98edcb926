/*
 * Runnable that finishes the given activity when run; InactivityTimer posts it after a delay.
 */
package com.zenlano.shenzhen.code.decoding;

import android.app.Activity;

final class FinishTask implements Runnable {
	private final Activity activity;

	FinishTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
