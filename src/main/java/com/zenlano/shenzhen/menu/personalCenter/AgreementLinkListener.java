/*
 * Opens the agreement page when its link is tapped. It starts the HTML viewer activity with page
 * id "other_002" and the protocol string as the title, using the registration screen as the
 * launching context.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivityByWebId;

/**
 *协议链接 
 *
 */

final class AgreementLinkListener implements OnClickListener {
	final RegisterActivity activity;
	
	AgreementLinkListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.context, ShowHtmlActivityByWebId.class);
		intent.putExtra("webID", "other_002");
		intent.putExtra("webName", activity.context.getString(R.string.protocol));
		activity.context.startActivity(intent);
	}
}
