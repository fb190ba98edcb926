/*
 * Drives the QR scanner end to end under Robolectric: each test starts a fresh CaptureActivity,
 * then either feeds camera preview frames through the shadow camera or calls the decode handler
 * directly. A frame with no code must leave the scanner open. A frame holding a flight number must
 * close it and start the flight results with the scanned text. An empty decode must close it with
 * the failure toast and start no results screen. Frames are built as NV21 byte arrays, the format
 * the preview callback receives.
 */
package com.zenlano.shenzhen.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.code.camera.CameraManager;
import com.zenlano.shenzhen.util.DialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.StandInRule;

/**
 * The QR code scan. Robolectric is the camera: the test hands the preview surface and the preview
 * frames to the app as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureScanTest {

	private CaptureActivity capture;

	@Before
	public void openScanner() {
		// The device can play the beep.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
	}

	@Test
	public void decodesAPreviewFrameToTheFlightResults() throws Exception {
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		SurfaceHolder holder = preview.getHolder();
		// Robolectric never creates the surface itself, so each callback the activity registered
		// on the fake holder is called by hand; after that the camera must be previewing.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// The opened Camera sits in a private field of the CameraManager singleton, so reflection
		// is the way to reach it and its shadow.
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraManager.get());
		assertTrue(shadowOf(camera).isPreviewing());
		// Frames must match the preview size the camera reports, since the decoder reads them at
		// that width and height.
		Camera.Size size = camera.getParameters().getPreviewSize();

		// A frame without a code asks for the next frame.
		byte[] blank = new byte[size.width * size.height * 3 / 2];
		// A byte of 128 everywhere gives a flat mid-grey luma plane and neutral chroma, so there
		// is nothing to decode.
		Arrays.fill(blank, (byte) 128);
		shadowOf(camera).invokePreviewCallback(blank);
		// The loop runs for one second of wall-clock time, giving the decode a chance to finish
		// before the test checks that the scanner stayed open.
		long decoded = System.currentTimeMillis() + 1000;
		StandInRule.idleUntil(() -> System.currentTimeMillis() > decoded);
		assertFalse(capture.isFinishing());

		shadowOf(camera).invokePreviewCallback(frame("CZ3101", size.width, size.height));
		assertTrue(StandInRule.idleUntil(() -> capture.isFinishing()));
		Intent results = shadowOf(capture).getNextStartedActivity();
		assertEquals(SearchResultListForFlightActivity.class.getName(), results.getComponent().getClassName());
		// Type "2" is the scanned-code search; FlightResultsTest opens the results screen with the
		// same type and the code extra.
		assertEquals("2", results.getStringExtra("searchType"));
		assertEquals("CZ3101", results.getStringExtra("code"));
		Vibrator vibrator = (Vibrator) capture.getSystemService(Context.VIBRATOR_SERVICE);
		// A successful decode also vibrates for 200 ms, read back from the shadow vibrator.
		assertEquals(200L, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void anEmptyCodeShowsTheScanFailedToast() throws Exception {
		// A toast of an earlier test may still hold the app's two-second toast cooldown.
		Field cooldown = DialogUtils.class.getDeclaredField("toastShowing");
		cooldown.setAccessible(true);
		// The field is static, so the instance argument is null.
		cooldown.setBoolean(null, false);
		// The decode handler is called straight away with an empty text, skipping the camera
		// entirely.
		capture.handleDecode(new Result("", null, null, BarcodeFormat.QR_CODE));
		assertNull(shadowOf(capture).getNextStartedActivity());
		assertTrue(capture.isFinishing());
		TextView text = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
		assertEquals("扫描失败，请重试", text.getText().toString());
	}

	/** An NV21 preview frame showing a QR code of the text. */
	private static byte[] frame(String text, int width, int height) throws Exception {
		// The code is drawn as a square in the top-left corner, as large as the shorter side
		// allows; for a 640x480 preview that is 480 by 480 pixels.
		int side = Math.min(width, height);
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		// NV21 holds a full luma plane of width*height bytes followed by interleaved chroma of
		// half that size, so 640x480 needs 307200 + 153600 = 460800 bytes.
		byte[] data = new byte[width * height * 3 / 2];
		Arrays.fill(data, (byte) 128);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Only the luma plane is written: dark modules become 0 and everything else,
				// including the area beside the square, becomes 255; the chroma tail stays at 128.
				data[y * width + x] = x < side && y < side && code.get(x, y) ? 0 : (byte) 255;
			}
		}
		return data;
	}
}
