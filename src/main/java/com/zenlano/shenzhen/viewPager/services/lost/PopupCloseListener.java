/*
 * Closes the page's photo popup when the popup image is tapped.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.view.View;
import android.view.View.OnClickListener;

final class PopupCloseListener implements OnClickListener {

	final LostListPage page;
	
	PopupCloseListener(LostListPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		page.popup.dismiss();
	}
}
