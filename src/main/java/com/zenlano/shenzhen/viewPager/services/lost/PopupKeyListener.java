/*
 * Dismisses the photo popup when Back is pressed; it returns false, so the key event still goes on
 * to other handlers.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

final class PopupKeyListener implements OnKeyListener {

	final LostListPage page;
	
	PopupKeyListener(LostListPage page) {
		this.page = page;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
			page.popup.dismiss();
		}
		return false;
	}
}
