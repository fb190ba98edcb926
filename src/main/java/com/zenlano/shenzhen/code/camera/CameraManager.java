package com.zenlano.shenzhen.code.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机. One instance, made by init: opens the camera on the preview surface, runs the
 * preview, hands one preview frame at a time to a handler and asks for focus.
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private Camera camera;
	private boolean previewing;

	public static void init(Context context) {
		cameraManager = new CameraManager();
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException();
			}
			camera.setPreviewDisplay(holder);
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			previewing = false;
		}
	}

	public void startPreview() {
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void stopPreview() {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			previewing = false;
		}
	}

	/**
	 * The next preview frame goes to handler as message what, with the frame's width and height
	 * in arg1 and arg2 and its NV21 bytes in obj.
	 */
	public void requestPreviewFrame(Handler handler, int what) {
		if (camera != null && previewing) {
			camera.setOneShotPreviewCallback(new PreviewCallback(handler, what));
		}
	}

	/**
	 * When the camera has focused, handler gets message what (to ask again later).
	 */
	public void requestAutoFocus(Handler handler, int what) {
		if (camera != null && previewing) {
			camera.autoFocus(new AutoFocusCallback(handler, what));
		}
	}
}
