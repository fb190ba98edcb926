/*
 * Closes the city chooser when the header's back area is tapped, without setting a result for the
 * caller.
 */
package com.zenlano.shenzhen.city;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener  implements OnClickListener{
	final CityActivity activity;

	BackClickListener(CityActivity cityActivity) {
		activity = cityActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
