/*
 * Runs on the looper of the thread that creates it and drives the scan loop with DecodeHandler.
 * Each decode_failed asks for one more preview frame, each auto_focus reply asks for focus again,
 * and decode_succeeded passes the result to the activity without requesting another frame.
 * quitSynchronously stops the preview, ends the decode thread and waits for it, then drops any
 * pending replies.
 */
package com.zenlano.shenzhen.code.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.code.camera.CameraManager;
import com.zenlano.shenzhen.search.CaptureActivity;

import java.util.Vector;

/**
 * 扫码的消息处理. Starts the preview, sends preview frames to the decode thread one at a time and
 * keeps the camera focusing; a decoded frame goes to CaptureActivity.handleDecode.
 */
public final class CaptureActivityHandler extends Handler {

	private final CaptureActivity activity;
	private final HandlerThread decodeThread;
	private final DecodeHandler decodeHandler;

	public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		this.activity = activity;
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		// Decoding runs on its own HandlerThread so a slow decode does not hold up this handler's
		// thread.
		decodeHandler = new DecodeHandler(decodeThread.getLooper(), this, decodeFormats, characterSet);
		CameraManager.get().startPreview();
		// Only one frame is requested here; the next comes only after decode_failed, so at most
		// one frame waits for decoding.
		CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
		CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
		activity.drawViewfinder();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.auto_focus) {
			CameraManager.get().requestAutoFocus(this, R.id.auto_focus);
		} else if (message.what == R.id.decode_succeeded) {
			activity.handleDecode((Result) message.obj);
		} else if (message.what == R.id.decode_failed) {
			CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
		}
	}

	public void quitSynchronously() {
		CameraManager.get().stopPreview();
		decodeHandler.sendEmptyMessage(R.id.quit);
		try {
			// Waits until the decode thread has handled quit, so it posts no further replies after
			// this point.
			decodeThread.join();
		} catch (InterruptedException e) {
		}
		// Removing after the join clears replies the decode thread posted before it stopped.
		removeMessages(R.id.auto_focus);
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}
}
