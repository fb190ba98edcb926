/*
 * Routes clicks on the personal center rows by view id. The back row finishes the activity, and
 * the password and personal info rows open their screens without any check. The message, login and
 * order rows check the global initialized flag. When it is set they open their screen, or for the
 * login text ask to confirm logout. Otherwise they open LoginActivity, and the message and order
 * rows add an "isFrom" extra.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class PersonalCenterClickListener implements OnClickListener {
	
	final PersonalCenterActivity activity;
	
	PersonalCenterClickListener(PersonalCenterActivity activity) {
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {
		
			case R.id.ll_back:

				activity.finish();
				break;
				
			case R.id.ll_notice:
				
				if (MyApplication.initialized) {
					
					Intent privateMessageIntent = new Intent();
					privateMessageIntent.setClass(activity.context, PrivateMessageListActivity.class);
					activity.startActivity(privateMessageIntent);
					
				} else {
					
					Intent privateMsgLoginIntent = new Intent();
					// LoginResponseHandler compares "privateMessage" case-sensitively, so this
					// value's exact case matters.
					privateMsgLoginIntent.putExtra("isFrom", "privateMessage");
					privateMsgLoginIntent.setClass(activity.context, LoginActivity.class);
					activity.startActivity(privateMsgLoginIntent);
				}
				
				break;
				
			case R.id.ll_changePassword:
				
				Intent revisePasswordIntent = new Intent();
				revisePasswordIntent.setClass(activity.context, RevisePasswordActivity.class);
				activity.startActivity(revisePasswordIntent);
				break;
				
			case R.id.ll_PersonalInformation:
				
				Intent profileIntent = new Intent();
				profileIntent.setClass(activity.context, PersonalInfoActivity.class);
				activity.startActivity(profileIntent);
				break;
				
			case R.id.tv_login:
				
				if (MyApplication.initialized) {
					
					// The confirm button runs LogoutConfirmListener, which clears the flag and
					// resets the screen; the cancel button's listener does nothing.
					DialogUtils.showFullDialog(activity.context, activity.getString(R.string.personal_center_login_prompt), 
							activity.getString(R.string.personal_center_dialog_message), 
							activity.getString(R.string.personal_center_dialog_confirm), 
							new LogoutConfirmListener(this), 
							activity.getString(R.string.personal_center_dialog_cancel), 
							new LogoutCancelListener(this));
					
				} else {
					
					Intent loginIntent = new Intent();
					loginIntent.setClass(activity.context, LoginActivity.class);
					activity.startActivity(loginIntent);
				}
				
				break;
				
			case R.id.rl_personalOrder:
				
				// Like the private messages row: a logged-out user logs in first, with "isFrom"
				// set to "order".
				Intent orderIntent = new Intent();
				if (MyApplication.initialized) {
					orderIntent.setClass(activity.context, PrivateOrderListActivity.class);
					// The user id comes from the center activity here, while LoginResponseHandler
					// passes the id returned by login.
					orderIntent.putExtra("userID", activity.userId);
				} else {
					// "order" is the source value for which LoginResponseHandler opens
					// PrivateOrderListActivity.
					orderIntent.putExtra("isFrom", "order");
					orderIntent.setClass(activity.context, LoginActivity.class);
				}
				activity.startActivity(orderIntent);
				break;
		}
	}
}
