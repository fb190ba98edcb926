/*
 * Handles one speech recognition result on the UI thread, appending the parsed text to the
 * activity's result buffer. SearchSoundRecognizerListener creates one of these per result, so
 * partial results build up in the buffer until one carries a terminal mark. A null result shows a
 * not-heard toast and closes the screen instead.
 */
package com.zenlano.shenzhen.search;

import android.util.Log;

import com.iflytek.speech.RecognizerResult;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.RecognitionResultParser;

final class RecognizerResultRunnable implements Runnable {
	
	private final RecognizerResult result;
	final SearchSoundRecognizerListener listener;
	
	RecognizerResultRunnable(SearchSoundRecognizerListener listener, RecognizerResult result) {
		this.listener = listener;
		this.result = result;
	}
	
	@Override
	public void run() {
		
		// A null result ends the voice session at once: nothing is appended and nothing is
		// dispatched.
		if (result != null) {
			
			Log.e(SearchSoundActivity.tag, "recognizer result：" + result.getResultString());
			listener.activity.recognizedText = RecognitionResultParser.parseRecognitionResult(result.getResultString());
			Log.e(SearchSoundActivity.tag, "iattext：" + listener.activity.recognizedText);
			
			// A fullwidth exclamation mark or full stop ends input; the buffer minus its last
			// character, so "flight。" becomes "flight", opens the sort search (dispatchResult).
			if (listener.activity.recognizedText.contains("！")) {
				// The exclamation check runs first, so text holding both marks takes this branch;
				// both branches append and dispatch the same way.
				listener.activity.resultBuffer.append(listener.activity.recognizedText);
				String resultContent = listener.activity.resultBuffer.toString();
				// Only the last character is dropped, so a mark that is not at the very end stays
				// in; for example "a！b" dispatches "a！".
				resultContent = resultContent.substring(0, resultContent.length() - 1);
				SearchSoundActivity.dispatchResult(listener.activity, listener.activity.context, resultContent);
				
			} else if (listener.activity.recognizedText.contains("。")) {
				listener.activity.resultBuffer.append(listener.activity.recognizedText);
				String resultContent = listener.activity.resultBuffer.toString();
				resultContent = resultContent.substring(0, resultContent.length() - 1);
				SearchSoundActivity.dispatchResult(listener.activity, listener.activity.context, resultContent);
				
			} else {
				// Without a terminal mark the text only accumulates; nothing is dispatched until a
				// later result ends input.
				listener.activity.resultBuffer.append(listener.activity.recognizedText);
			}
			
		} else {
			Log.d(SearchSoundActivity.tag, "recognizer result : null");
			
			// The toast is shown before finish, and the screen closes whether or not earlier
			// partial text was buffered.
			listener.activity.showToast(listener.activity.getString(R.string.noheard));
			listener.activity.finish();
		}
	}
}
