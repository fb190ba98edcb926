/*
 * Cancel callback for the logout dialog: it keeps the personal center listener and takes no action
 * when clicked.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
	
	final PersonalCenterClickListener listener;
	
	LogoutCancelListener(PersonalCenterClickListener listener) {
		
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
	
}
