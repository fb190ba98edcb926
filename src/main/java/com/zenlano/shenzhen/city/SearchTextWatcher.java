/*
 * Re-runs the airport query for the current tab after every edit of the search box.
 */
package com.zenlano.shenzhen.city;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher  implements TextWatcher{
	final CityActivity activity;
	

	SearchTextWatcher(CityActivity cityActivity) {
		activity = cityActivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// A new adapter replaces the old one each time. Clearing the text gives an empty filter,
		// so queryAirports rebuilds the full sectioned list.
		if (activity.currentTab == 0) {
			activity.domesticList.setAdapter(new CityAdapter(activity, activity.queryAirports(activity.searchEdit.getText().toString(),
					activity.currentTab)));
		} else {
			activity.internationalList.setAdapter(new CityAdapter(activity, activity.queryAirports(activity.searchEdit.getText().toString(),
					activity.currentTab)));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
		
	}

}
