/*
 * Opens RegisterActivity and finishes LoginActivity at once, so backing out of registration does
 * not land on the login screen.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class LoginToRegisterListener implements OnClickListener {
	
	final LoginActivity activity;
	
	LoginToRegisterListener(LoginActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		Intent intent = new Intent();
		intent.setClass(activity.context, RegisterActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
	
}
