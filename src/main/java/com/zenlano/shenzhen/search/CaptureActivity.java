/*
 * Scans a barcode with the camera and, on non-empty text, opens the flight result list with that
 * text as a search code. Camera start depends on the preview surface: onResume opens it at once if
 * the surface exists, otherwise surfaceCreated does so later. initCamera then builds the
 * CaptureActivityHandler that drives decoding and leads to handleDecode. onPause stops that
 * handler and closes the driver, and onDestroy shuts down the inactivity timer and frees the beep
 * player.
 */
package com.zenlano.shenzhen.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.code.camera.CameraManager;
import com.zenlano.shenzhen.code.decoding.CaptureActivityHandler;
import com.zenlano.shenzhen.code.decoding.InactivityTimer;
import com.zenlano.shenzhen.code.view.ViewfinderView;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DialogUtils;

import java.io.IOException;
import java.util.Vector;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	private ViewfinderView viewfinderView;

	private Context context = this;

	/**
	 * True only while the preview surface exists; it decides whether onResume may open the camera
	 * directly or must wait for surfaceCreated.
	 */
	private boolean hasSurface;
	private CaptureActivityHandler decodeManager;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private LinearLayout clickLayout;
	private Button flashButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		CameraManager.init(context);
		clickLayout = (LinearLayout) findViewById(R.id.searchHeader);
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		flashButton = (Button) findViewById(R.id.flashlightButton);
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		clickLayout.setOnClickListener(new CaptureBackClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sends code 211 with whatever value the last screen stored in maxRetry, then stores 211
		// there so the next screen's report carries it.
		MyApplication.socketManager.send("03 211 "
				+ DateUtils.nowWithOffset() + " "+MyApplication.maxRetry);
		MyApplication.maxRetry=211;
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			// With no surface yet, register for its callbacks, and surfaceCreated will open the
			// camera once it appears.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The beep plays only in normal ringer mode; silent or vibrate mode turns it off for this
		// resume.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			// The beep comes from a raw resource through its descriptor, offset and length, at 10%
			// volume. If loading fails, the player is released and nulled so
			// playBeepSoundAndVibrate skips it. The descriptor is closed in every case.
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				mediaPlayer.setVolume(0.10f, 0.10f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer.release();
				mediaPlayer = null;
			} finally {
				try {
					file.close();
				} catch (IOException e) {
				}
			}
		}
		vibrate = true;
		flashButton.setOnClickListener(new CaptureClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The decode handler is stopped before the driver closes. Nulling it lets initCamera
		// create a fresh one on the next resume.
		if (decodeManager != null) {
			decodeManager.quitSynchronously();
			decodeManager = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	public final ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public final Handler getHandler() {
		return decodeManager;
	}

	/**
	 * If opening the driver fails, the method returns without creating the decode handler, so no
	 * scanning runs and getHandler keeps returning null.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (decodeManager == null) {
			decodeManager = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}

	public final void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	/**
	 * Resets the inactivity timer, beeps and vibrates. Empty text gives a failure toast; any other
	 * text opens the flight list with searchType 2 and the text as code. The activity finishes in
	 * both cases.
	 */
	public final void handleDecode(Result result) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		String resultString = result.getText();
		if (resultString.equals("")) {
			DialogUtils
					.showToastAndCooldown(context,
							getString(R.string.scan_fail));
		} else {
			Intent intent = new Intent();
			intent.setClass(context,
					SearchResultListForFlightActivity.class);
			intent.putExtra("searchType", "2");
			intent.putExtra("code", resultString);
			context.startActivity(intent);
		}

		CaptureActivity.this.finish();

	}

	private void playBeepSoundAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(200L);
		}
	}

	private final MediaPlayer.OnCompletionListener beepListener = new PlaybackRestartListener(this);
}
