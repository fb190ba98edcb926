/*
 * Enables the register button at full opacity when the agreement box is ticked, and dims it (alpha
 * 100 of 255) and stops it taking clicks when unticked, so registration can only be submitted
 * after agreeing.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 *阅读并同意协议 
 *
 */

final class AgreeCheckListener implements OnCheckedChangeListener {
	final RegisterActivity activity;
	
	AgreeCheckListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			activity.registerButton.getBackground().setAlpha(255);
			activity.registerButton.setClickable(true);
		}else{
			activity.registerButton.getBackground().setAlpha(100);
			activity.registerButton.setClickable(false);
		}
		
	}
}
