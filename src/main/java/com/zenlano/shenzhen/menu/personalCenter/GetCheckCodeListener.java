/*
 * On click, passes the activity and its current userMobile, read at click time, to
 * PersonalInfoActivity's static checkUserInfo.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

/** 获取验证码 */
final class GetCheckCodeListener implements OnClickListener {
	
	final PersonalInfoActivity activity;
	
	GetCheckCodeListener(PersonalInfoActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		PersonalInfoActivity.checkUserInfo(activity, activity.userMobile);
	}
}
