/*
 * Submits registration after full validation. On failure, the first error message is shown in a
 * dialog; on success, the values that checkInput copied into the activity are sent and the
 * keyboard is hidden.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 *注册提交 
 *
 */

final class RegisterSubmitListener implements OnClickListener {
	final RegisterActivity activity;
	
	RegisterSubmitListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String result = RegisterActivity.checkInput(activity, false);
        if(!"0".equals(result)) {
        	DialogUtils.showMessageDialog(activity.context, result);
        } else {
        	activity.register(activity.phone, activity.code, activity.password);
            AppUtils.hideKeyboard(v);
        }
	}
}
