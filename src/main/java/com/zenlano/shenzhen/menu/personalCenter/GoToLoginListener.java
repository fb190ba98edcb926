/*
 * Moves from registration to the login screen, finishing the registration activity after starting
 * login so that Back from login does not return to it.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 *跳转登录页面 
 *
 */

final class GoToLoginListener implements OnClickListener {
	final RegisterActivity activity;
	
	GoToLoginListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
