package com.iflytek.speech;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the speech service client's recognizer. Listening hears the utterance given to
 * SpeechUtility.setUtterance; when listening stops, its own thread ends the speech and delivers
 * the words one result each, as the service does. With "asr_ptt=1" in the "params" parameter the
 * last result ends with the full stop. cancel and destory stop a delivery not yet made.
 */
public class SpeechRecognizer implements ISpeechModule {
	private final HashMap<String, String> parameters = new HashMap<String, String>();
	private String heard;
	volatile boolean cancelled;

	public SpeechRecognizer(Context context, InitListener listener) {
		listener.onInit(this, 0);
	}

	public boolean setParameter(String key, String value) {
		parameters.put(key, value);
		return true;
	}

	public int startListening(RecognizerListener listener) {
		if (SpeechUtility.utterance == null) {
			listener.onError(21001);
			return 21001;
		}
		cancelled = false;
		heard = SpeechUtility.utterance;
		listener.onBeginOfSpeech();
		return 0;
	}

	public int stopListening(RecognizerListener listener) {
		if (heard == null) {
			return 0;
		}
		String params = parameters.get("params");
		boolean punctuation = params != null && params.contains("asr_ptt=1");
		new Thread(new Delivery(this, listener, heard.trim().split("\\s+"), punctuation), "asr").start();
		heard = null;
		return 0;
	}

	public int cancel(RecognizerListener listener) {
		cancelled = true;
		heard = null;
		return 0;
	}

	public boolean destory() {
		cancel(null);
		return true;
	}

	/** Ends the speech and hands the words to the listener, one result each. */
	static final class Delivery implements Runnable {
		private final SpeechRecognizer recognizer;
		private final RecognizerListener listener;
		private final String[] words;
		private final boolean punctuation;

		Delivery(SpeechRecognizer recognizer, RecognizerListener listener, String[] words, boolean punctuation) {
			this.recognizer = recognizer;
			this.listener = listener;
			this.words = words;
			this.punctuation = punctuation;
		}

		@Override
		public void run() {
			listener.onEndOfSpeech();
			for (int i = 0; i < words.length && !recognizer.cancelled; i++) {
				boolean last = i == words.length - 1;
				String w = last && punctuation ? words[i] + "。" : words[i];
				String json = "{\"ws\":[{\"cw\":[{\"w\":" + org.json.JSONObject.quote(w) + "}]}]}";
				listener.onResult(new RecognizerResult(json), last);
			}
		}
	}
}
