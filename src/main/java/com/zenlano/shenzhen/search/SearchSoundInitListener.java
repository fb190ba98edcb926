/*
 * Receives speech module initialisation callbacks for the voice search screen; the module and
 * result code are accepted and not acted on.
 */
package com.zenlano.shenzhen.search;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

final class SearchSoundInitListener implements InitListener {
	
	final SearchSoundActivity activity;
	
	SearchSoundInitListener(SearchSoundActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onInit(ISpeechModule arg0, int code) {
		
	}
	
}
