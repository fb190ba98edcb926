/*
 * One-shot preview callback that sends the frame's bytes to the handler as message what, with the
 * camera's preview width and height in arg1 and arg2.
 */
package com.zenlano.shenzhen.code.camera;

import android.hardware.Camera;
import android.os.Handler;

final class PreviewCallback implements Camera.PreviewCallback {
	private final Handler handler;
	private final int what;

	PreviewCallback(Handler handler, int what) {
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
	}
}
