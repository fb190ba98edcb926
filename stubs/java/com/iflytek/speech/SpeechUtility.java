package com.iflytek.speech;

import android.content.Context;

/**
 * Stand-in for the speech service client's utility (no registry serves the client, and the
 * service is a separate app on the device). The microphone is stood in for by the words of one
 * utterance handed in with setUtterance (words separated by spaces); with none there is no
 * engine, which is what a device without the speech service reports.
 */
public class SpeechUtility {
	private static final SpeechUtility utility = new SpeechUtility();
	static String utterance;

	/**
	 * What the next press of the microphone hears; null: no speech engine installed.
	 */
	public static void setUtterance(String words) {
		utterance = words;
	}

	public static SpeechUtility getUtility(Context context) {
		return utility;
	}

	public String[] queryAvailableEngines() {
		return utterance == null ? new String[0] : new String[] { "asr" };
	}

	/**
	 * Where the speech service app is downloaded from.
	 */
	public String getComponentUrl() {
		return "http://speech.example/SpeechService.apk";
	}
}
