package com.iflytek.speech;

/**
 * Stand-in for the speech service client's recognition callback (an AIDL interface; apps extend
 * its Stub). The stand-in recognizer calls it from its own thread, as the service's binder does.
 */
public interface RecognizerListener {
	void onBeginOfSpeech();

	void onEndOfSpeech();

	void onError(int errorCode);

	void onResult(RecognizerResult result, boolean isLast);

	void onVolumeChanged(int volume);

	abstract class Stub implements RecognizerListener {
	}
}
