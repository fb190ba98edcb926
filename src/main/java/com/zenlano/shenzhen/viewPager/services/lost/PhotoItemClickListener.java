/*
 * Opens the photo popup for a tapped row only when its record has a non-empty url, hiding the
 * keyboard first; taps on rows without a url do nothing.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zenlano.shenzhen.util.AppUtils;

import org.json.JSONObject;

final class PhotoItemClickListener implements OnItemClickListener {

	final LostListPage page;
	
	PhotoItemClickListener(LostListPage page) {
		this.page = page;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JSONObject json = (JSONObject)parent.getItemAtPosition(position);
		String image = json.optString("url", "");
		if (image.length() != 0) {
			AppUtils.hideKeyboard(parent);
			page.showPhotoPopup(parent, position);
		}
	}
}
