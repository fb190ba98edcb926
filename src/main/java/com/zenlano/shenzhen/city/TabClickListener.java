/*
 * Switches between the domestic and international tabs: it updates currentTab, the button images
 * and which list is visible, then clears the search box and hides the keyboard.
 */
package com.zenlano.shenzhen.city;

import android.view.View;
import android.view.View.OnClickListener;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

final class TabClickListener  implements OnClickListener{
	
	final CityActivity activity;
	
	TabClickListener(CityActivity cityActivity) {
		activity =cityActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.domestic_button:
			// currentTab is set before the text is cleared. setText("") triggers
			// SearchTextWatcher, which then reloads the newly chosen tab with its full, unfiltered
			// list.
			activity.currentTab = 0;
			activity.domesticButton.setBackgroundResource(R.drawable.domesticblue);
			activity.internationalButton.setBackgroundResource(R.drawable.internationalgray);
			activity.domesticList.setVisibility(View.VISIBLE);
			activity.internationalList.setVisibility(View.GONE);
			activity.searchEdit.setText("");
			AppUtils.hideKeyboard(activity.searchEdit);
			break;
		case R.id.international_button:
			activity.currentTab = 1;
			activity.internationalButton.setBackgroundResource(R.drawable.internationalblue);
			activity.domesticButton.setBackgroundResource(R.drawable.domesticgray);
			activity.internationalList.setVisibility(View.VISIBLE);
			activity.domesticList.setVisibility(View.GONE);
			activity.searchEdit.setText("");
			AppUtils.hideKeyboard(activity.searchEdit);
			break;
		}
	}

}
