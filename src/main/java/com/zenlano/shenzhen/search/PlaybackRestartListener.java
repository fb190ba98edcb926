package com.zenlano.shenzhen.search;

import android.media.MediaPlayer;

/**
 * When the beep has finished playing, rewind to queue up another one.
 */
final class PlaybackRestartListener implements MediaPlayer.OnCompletionListener {
	PlaybackRestartListener(CaptureActivity activity) {
		this.activity = activity;

	}

	final CaptureActivity activity;

	@Override
	public final void onCompletion(MediaPlayer player) {
		// Rewinds so the next start plays from the beginning instead of the end.
		player.seekTo(0);
	}

}
