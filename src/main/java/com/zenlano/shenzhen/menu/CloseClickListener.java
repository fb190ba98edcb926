/*
 * Click handler that MenuMessageListActivity attaches to its back layout; any click on it finishes
 * that activity.
 */
package com.zenlano.shenzhen.menu;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final MenuMessageListActivity activity;

	CloseClickListener(MenuMessageListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
