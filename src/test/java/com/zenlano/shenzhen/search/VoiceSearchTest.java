/*
 * Drives voice search: a form's voice button hands over to the voice screen, where a touch down
 * and up on the talk button runs recognition and starts the global search with the words heard.
 * With no utterance set, pressing the microphone offers the speech engine's download, which is
 * queued with the download service. The utterance is static on SpeechUtility, so it is cleared
 * after every test.
 */
package com.zenlano.shenzhen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.iflytek.speech.SpeechUtility;
import com.zenlano.shenzhen.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInRule;

/** Voice search: press and hold to talk, release to search; without a speech engine, its download. */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchTest {

	@After
	public void noUtterance() {
		SpeechUtility.setUtterance(null);
	}

	/**
	 * Down and up events are sent straight to the view at (10, 10), both stamped with the current
	 * uptime.
	 */
	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	@Test
	public void theWordsHeardOpenTheGlobalSearch() throws Exception {
		SpeechUtility.setUtterance("深圳 航班");
		SearchFlightActivity form = Robolectric.buildActivity(SearchFlightActivity.class).setup().get();
		form.findViewById(R.id.sound_search).performClick();
		// The form closes itself when it opens the voice screen.
		assertTrue(form.isFinishing());
		Intent open = shadowOf(form).getNextStartedActivity();
		SearchSoundActivity voice = Robolectric.buildActivity(SearchSoundActivity.class, open).setup().get();
		View button = voice.findViewById(R.id.searchBtn);
		touch(button, MotionEvent.ACTION_DOWN);
		touch(button, MotionEvent.ACTION_UP);
		// Recognition completes asynchronously, so the looper runs until the voice screen has
		// started the search.
		assertTrue(StandInRule.idleUntil(() -> shadowOf(voice).peekNextStartedActivity() != null));
		Intent search = shadowOf(voice).getNextStartedActivity();
		assertEquals("com.zenlano.shenzhen.search.SearchSortActivity", search.getComponent().getClassName());
		// The space in the words heard is dropped from the search key.
		assertEquals("深圳航班", search.getStringExtra("searchKey"));
	}

	@Test
	public void withoutASpeechEngineItOffersTheDownload() {
		SearchSoundActivity voice = Robolectric.buildActivity(SearchSoundActivity.class).setup().get();
		// The microphone reacts to the press itself, not to a click.
		touch(voice.findViewById(R.id.micIcon), MotionEvent.ACTION_DOWN);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("语音搜索需要安装语音服务，是否下载？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		DownloadManager downloads = (DownloadManager) voice.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor queued = downloads.query(new DownloadManager.Query());
		// Accepting the prompt must have queued a download, read back through a query on the
		// download service.
		assertTrue(queued.moveToFirst());
		assertEquals("http://speech.example/SpeechService.apk",
				queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
		// The voice screen closes once the download is queued.
		assertTrue(voice.isFinishing());
	}
}
