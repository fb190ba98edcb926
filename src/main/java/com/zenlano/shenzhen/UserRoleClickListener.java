/*
 * Routes taps on the role screen: back closes it with no result set, and each role option returns
 * its number as the "userRole" extra.
 */
package com.zenlano.shenzhen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenlano.shenzhen.viewPager.FlightDetailActivity;

final class UserRoleClickListener implements View.OnClickListener {
	final UserRoleActivity activity;
	UserRoleClickListener(UserRoleActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// No setResult here, so the caller gets Activity.RESULT_CANCELED unless a result was
			// set before.
			activity.finish();
			// Called after finish to play down_out as the exit animation, with no enter animation.
			activity.overridePendingTransition(0, R.anim.down_out);
			break;
		case R.id.role_option_0:
			Intent i0 = new Intent(activity.context, FlightDetailActivity.class);
			// Option 0 returns "0", option 1 "1", option 2 "2", each a string with RESULT_OK.
			i0.putExtra("userRole", "0");
			activity.setResult(Activity.RESULT_OK, i0);
			activity.finish();
			activity.overridePendingTransition(0, R.anim.down_out);
			break;
		case R.id.role_option_1:
			Intent i1 = new Intent(activity.context, FlightDetailActivity.class);
			i1.putExtra("userRole", "1");
			activity.setResult(Activity.RESULT_OK, i1);
			activity.finish();
			activity.overridePendingTransition(0, R.anim.down_out);
			break;
		case R.id.role_option_2:
			Intent i2 = new Intent(activity.context, FlightDetailActivity.class);
			i2.putExtra("userRole", "2");
			activity.setResult(Activity.RESULT_OK, i2);
			activity.finish();
			activity.overridePendingTransition(0, R.anim.down_out);
			break;
		default:
			break;
		}
	}
}
