/*
 * Opens the service agreement page in ShowHtmlActivityByWebId, passing the page id "other_002" and
 * the localized agreement title as extras. The login screen is not finished, so going back returns
 * to it.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivityByWebId;

final class ServiceHelpListener implements OnClickListener {
	
	final LoginActivity activity;
	
	ServiceHelpListener(LoginActivity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		
		Intent intent = new Intent();
		intent.setClass(activity.context, ShowHtmlActivityByWebId.class);
		intent.putExtra("webID", "other_002");
		intent.putExtra("webName", activity.context.getString(R.string.service_agreement));
		activity.context.startActivity(intent);
	}
}
