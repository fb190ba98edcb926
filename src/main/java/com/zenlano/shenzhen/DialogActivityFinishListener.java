/*
 * View click listener that finishes the given DialogActivity, whatever view was clicked.
 */
package com.zenlano.shenzhen;

import android.view.View;

final class DialogActivityFinishListener implements View.OnClickListener {
	final DialogActivity activity;

	DialogActivityFinishListener(DialogActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
