/*
 * Receives speech recognizer callbacks. Results are passed to the UI thread as
 * RecognizerResultRunnable tasks, and volume changes move the hint text's bottom margin; the
 * begin, end and error callbacks do nothing.
 */
package com.zenlano.shenzhen.search;

import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;

final class SearchSoundRecognizerListener extends RecognizerListener.Stub {
	
	final SearchSoundActivity activity;
	
	SearchSoundRecognizerListener(SearchSoundActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onBeginOfSpeech() {
		
	}
	
	@Override
	public void onEndOfSpeech() {
		
	}
	
	@Override
	public void onError(int arg0) {
		
	}
	
	@Override
	public void onResult(RecognizerResult result, boolean isLast) {
		activity.runOnUiThread(new RecognizerResultRunnable(this, result));
	}
	
	@Override
	public void onVolumeChanged(int volume) {
		
		// The margin moves by the whole new volume: up when the volume is below the last value,
		// down otherwise, clamped to bottomMarginSmall and bottomMarginLarge. Example: last volume
		// 10, new volume 4, margin 20 becomes 24.
		if (activity.offsetValue > volume) {
			activity.hintLayoutParams.bottomMargin += volume;
			
			if (activity.hintLayoutParams.bottomMargin >= activity.bottomMarginLarge) {
				activity.hintLayoutParams.bottomMargin = activity.bottomMarginLarge;
			}
			
		} else {
			activity.hintLayoutParams.bottomMargin -= volume;
			
			if (activity.hintLayoutParams.bottomMargin <= activity.bottomMarginSmall) {
				activity.hintLayoutParams.bottomMargin = activity.bottomMarginSmall;
			}
			
		}
		
		// Layout params are only changed here; the message makes SearchSoundLayoutHandler apply
		// them to the view.
		activity.handler.sendEmptyMessage(0);
		// Stored last so the next callback compares against this volume.
		activity.offsetValue = volume;
	}
}
