/*
 * Finishes RevisePasswordActivity when clicked, dropping whatever was typed without sending a
 * request.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

final class RevisePasswordCancelListener implements OnClickListener {
	
	final RevisePasswordActivity activity;
	
	RevisePasswordCancelListener(RevisePasswordActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.finish();
	}
	
}
