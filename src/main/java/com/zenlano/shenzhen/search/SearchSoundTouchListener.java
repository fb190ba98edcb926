/*
 * Drives push-to-talk on the voice search screen. Pressing the search button or mic icon starts
 * listening and swaps in a dimmed image; releasing or cancelling stops listening and restores the
 * normal image. When the speech utility reports no engines, a dialog offers a download handled by
 * SearchSoundDialogListener instead. Each press starts a fresh result buffer for
 * RecognizerResultRunnable to fill.
 */
package com.zenlano.shenzhen.search;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.iflytek.speech.SpeechUtility;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;

final class SearchSoundTouchListener implements View.OnTouchListener {
	
	final SearchSoundActivity activity;
	
	SearchSoundTouchListener(SearchSoundActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent motion) {
		
		switch (motion.getAction()) {
			
			case MotionEvent.ACTION_DOWN :
				
				// The engine list is queried twice; a null or an empty array both lead to the
				// download prompt.
				if (SpeechUtility.getUtility(activity.context).queryAvailableEngines() != null
						&& SpeechUtility.getUtility(activity.context).queryAvailableEngines().length > 0) {
					// A new buffer per press drops text left over from the previous utterance.
					activity.resultBuffer = new StringBuffer();
					
					activity.recognizer.startListening(activity.recognizerListener);
					
					switch (v.getId()) {
						case R.id.searchBtn :
							// A mutable ARGB_8888 copy of the current background bitmap is dimmed,
							// leaving the original bitmap as it was.
							activity.pressedDrawable = AppUtils
									.toDimmedDrawable(((BitmapDrawable) activity.searchButton.getBackground())
											.getBitmap().copy(Bitmap.Config.ARGB_8888, true));
							activity.searchButton.setBackgroundDrawable(activity.pressedDrawable);
							break;
						case R.id.micIcon :
							activity.normalDrawable = AppUtils.toDimmedDrawable(BitmapFactory.decodeResource(
									activity.getResources(), R.drawable.mic).copy(Bitmap.Config.ARGB_8888, true));
							activity.micIcon.setImageDrawable(activity.normalDrawable);
							break;
					}
					
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
					builder.setMessage(activity.getString(R.string.download_speech_service));
					builder.setNegativeButton(R.string.cancel, null);
					builder.setPositiveButton(activity.getString(R.string.download),
							new SearchSoundDialogListener(this));
					builder.show();
				}
				
				break;
				
			case MotionEvent.ACTION_CANCEL :
			// Cancel is handled like release, so listening stops even when the gesture is taken
			// away from the view.
			case MotionEvent.ACTION_UP :
				activity.recognizer.stopListening(activity.recognizerListener);
				
				switch (v.getId()) {
					case R.id.searchBtn :
						// Restoring from resources puts back the undimmed image after the dimmed
						// copy was shown on press.
						activity.searchButton.setBackgroundResource(R.drawable.keypad_btn);
						break;
					case R.id.micIcon :
						activity.micIcon.setImageResource(R.drawable.mic);
						break;
				}
				
				break;
		}
		// Returning true claims every touch event, so the view keeps getting the UP or CANCEL that
		// follows its DOWN.
		return true;
	}
}
