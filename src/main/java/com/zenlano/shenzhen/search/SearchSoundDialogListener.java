/*
 * Handles the download button of the prompt shown when no speech engine is available. It asks the
 * speech utility for its component URL, hands that to the activity's downFile, then closes the
 * screen.
 */
package com.zenlano.shenzhen.search;

import android.content.DialogInterface;

import com.iflytek.speech.SpeechUtility;

final class SearchSoundDialogListener implements DialogInterface.OnClickListener {
	
	final SearchSoundTouchListener listener;
	
	SearchSoundDialogListener(SearchSoundTouchListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		String url = SpeechUtility.getUtility(listener.activity.context).getComponentUrl();
		listener.activity.downFile(listener.activity.context, url);
		listener.activity.finish();
	}
}
