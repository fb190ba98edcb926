/*
 * Hides the soft keyboard, using the back area as the view for the call, and then closes the
 * registration screen.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.util.AppUtils;

/**
 *注册取消按钮 
 *
 */

final class RegisterBackListener implements OnClickListener {
	final RegisterActivity activity;
	
	RegisterBackListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AppUtils.hideKeyboard(activity.backLayout);
		activity.finish();
	}
}
