package com.zenlano.shenzhen.code.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Asks for focus again 1.5 s after the camera has focused.
 */
final class AutoFocusCallback implements Camera.AutoFocusCallback {
	private final Handler handler;
	private final int what;

	AutoFocusCallback(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		handler.sendMessageDelayed(handler.obtainMessage(what, success), 1500L);
	}
}
