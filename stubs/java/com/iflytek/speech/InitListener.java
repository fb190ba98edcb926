package com.iflytek.speech;

/**
 * Stand-in for the speech service client's init callback: code 0 is success.
 */
public interface InitListener {
	void onInit(ISpeechModule module, int code);
}
