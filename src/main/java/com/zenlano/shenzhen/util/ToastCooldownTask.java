/*
 * Timer task that clears DialogUtils.toastShowing so the next toast can be shown.
 */
package com.zenlano.shenzhen.util;

import java.util.TimerTask;

final class ToastCooldownTask extends TimerTask {
	@Override
	public final void run () {
		DialogUtils.toastShowing = false;
	}
}
