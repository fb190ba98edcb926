/*
 * Turns touches on the A–Z index strip into scrolls of the visible tab's list. On down and move it
 * maps the touch's y to one of 26 equal slots and finds the first row whose firstLetter matches.
 * It then scrolls there and shows the letter in the tip view for one second. It reads resultLists,
 * currentTab, both lists, handler and hideTipTask straight from CityActivity.
 */
package com.zenlano.shenzhen.city;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.zenlano.shenzhen.R;

import java.util.ArrayList;

final class LetterTouchListener  implements OnTouchListener {
	
	final CityActivity activity;
	
	private final String[] letters;

	LetterTouchListener(CityActivity cityActivity, String[] letters) {
		activity =cityActivity;
		this.letters = letters;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.letterIndexLayout.setBackgroundResource(R.drawable.bg_index);
			// Slot height uses integer division: for a 520 px strip each slot is 20 px, so y = 45
			// gives 45 / 20 = 2, minus 1, index 1 ("B"). The result is then clamped to 0..25.
			int index = (int)(event.getY() / (activity.letterIndexLayout.getHeight() / 26)) - 1;
			if (index > 25) {
				index = 25;
			} else if (index < 0) {
				index = 0;
			}

			int position = -1;
			ArrayList<AirportItem> airports = activity.resultLists[activity.currentTab];
			// The first match wins. In the full list that is the letter's header row, which comes
			// before its airports; hot rows have an empty firstLetter and never match.
			for (int i = 0; i < airports.size(); i++) {
				if (letters[index].toString().equals(airports.get(i).getFirstLetter())) {
					position = i;
					break;
				}
			}

			// A letter with no airports leaves the list and the tip unchanged.
			if (position != -1) {
				activity.letterTipView.setText(letters[index]);
				activity.letterTipView.setVisibility(View.VISIBLE);
				// Removing before reposting restarts the one-second timer, so a quick second touch
				// isn't hidden early.
				activity.handler.removeCallbacks(activity.hideTipTask);
				activity.handler.postDelayed(activity.hideTipTask, 1000);
				if (activity.currentTab == 0) {
					activity.domesticList.setSelection(position);
				} else {
					activity.internationalList.setSelection(position);
				}
			}

			break;
		case MotionEvent.ACTION_UP:
			activity.letterIndexLayout.setBackgroundResource(0);
			break;
		case MotionEvent.ACTION_MOVE:

			// Adding half a slot rounds to the nearest slot: with 20 px slots, y = 45 gives (45 +
			// 10) / 20 = 2, minus 1, index 1.
			int index2 = (int)((event.getY() + activity.letterIndexLayout.getHeight() / 26 / 2) / (activity.letterIndexLayout.getHeight() / 26)) - 1;

			if (index2 > 25) {
				index2 = 25;
			} else if (index2 < 0) {
				index2 = 0;
			}
			int position2 = -1;
			ArrayList<AirportItem> airports2 = activity.resultLists[activity.currentTab];
			for (int i = 0; i < airports2.size(); i++) {
				if (letters[index2].toString().equals(airports2.get(i).getFirstLetter())) {
					position2 = i;
					break;
				}
			}

			if (position2 != -1) {
				activity.letterTipView.setText(letters[index2]);
				activity.letterTipView.setVisibility(View.VISIBLE);
				activity.handler.removeCallbacks(activity.hideTipTask);
				activity.handler.postDelayed(activity.hideTipTask, 1000);
				if (activity.currentTab == 0) {
					activity.domesticList.setSelection(position2);
				} else {
					activity.internationalList.setSelection(position2);
				}
			}
			break;
		}

		// Returning true claims the gesture, so move and up events keep arriving.
		return true;
	}
}
