package com.iflytek.speech;

/**
 * Stand-in for the speech service client's recognition result: the JSON
 * {"ws":[{"cw":[{"w":"..."}]}]} of one part of an utterance.
 */
public class RecognizerResult {
	private final String resultString;

	public RecognizerResult(String resultString) {
		this.resultString = resultString;
	}

	public String getResultString() {
		return resultString;
	}
}
