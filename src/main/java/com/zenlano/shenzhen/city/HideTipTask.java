/*
 * Hides the letter tip; LetterTouchListener posts it with a one-second delay after each index
 * touch.
 */
package com.zenlano.shenzhen.city;

import android.view.View;

final class HideTipTask implements Runnable {
	final CityActivity activity;
	
	
	HideTipTask(CityActivity cityActivity) {
		activity =cityActivity;
	}
	@Override
	public final void run() {
		activity.letterTipView.setVisibility(View.INVISIBLE);
	}

}
