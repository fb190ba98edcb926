/*
 * Dialog button listener whose click runs no code; HomeHandler passes it as the confirm action of
 * its update failure dialog.
 */
package com.zenlano.shenzhen.home;

import android.content.DialogInterface;

	final class EmptyClickListener implements DialogInterface.OnClickListener {
		final HomeHandler handler;

		EmptyClickListener(HomeHandler handler) {
			this.handler = handler;

		}

		@Override
		public final void onClick(DialogInterface dialog, int which) {

		}
	}
