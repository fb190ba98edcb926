/*
 * Closes the personal info screen when the attached view is clicked, without saving or asking for
 * confirmation.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

final class PersonalInfoCloseListener implements OnClickListener {
	
	final PersonalInfoActivity activity;
	
	PersonalInfoCloseListener(PersonalInfoActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		activity.finish();
	}
	
}
