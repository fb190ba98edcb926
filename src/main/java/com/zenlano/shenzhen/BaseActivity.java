/*
 * Base activity that keeps one loading dialog per instance, links its lifecycle to the shared
 * socket manager in MyApplication, and controls what the back key does. Each show method cancels
 * the dialog already held before it builds a new one, and onPause cancels it too, so a dialog
 * never outlives the screen. onResume and onPause write two static fields that all subclasses
 * share: the foreground activity and a paused flag. The socket is paused and resumed in step with
 * these fields.
 */
package com.zenlano.shenzhen;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.KeyEvent;

import com.zenlano.shenzhen.customWidget.LoadingDialog;
import com.zenlano.shenzhen.util.LogUtils;

public class BaseActivity extends Activity {
	/**
	 * Set true in onPause and false in onResume. When one screen opens another, the new onResume
	 * runs after the old onPause, so the flag ends up false.
	 */
	public static boolean paused;
	private int backKeyMode;
	private LoadingDialog progressDialog;
	public static BaseActivity currentActivity;

	/**
	 * Cancels any dialog already held first. If show() throws, the error is swallowed and the
	 * dialog is still stored and returned.
	 */
	public final LoadingDialog showDialog(String title, String message) {
		if (progressDialog != null) {
			try {
				progressDialog.cancel();
				progressDialog = null;
			} catch (Exception e) {

			}
		}
		progressDialog = LoadingDialog.showLoading(BaseActivity.this);
		progressDialog.setTitle(title);
		progressDialog.setLoadingText(message);
		try {
			progressDialog.show();
		} catch (Exception e) {

		}
		return progressDialog;
	}

	public final void dismissDialog() {
		LogUtils.logError("test", "customDialog123=" + progressDialog);
		if (progressDialog != null) {
			try {
				progressDialog.cancel();
				progressDialog = null;
			} catch (Exception e) {

			}
		}
	}
	/**
	 * Hides the loading indicator so that only the text shows, and lets the user close the dialog
	 * with back.
	 */
	public final void showCancelableDialog(String title) {
		if (this.progressDialog != null) {
			try {
				this.progressDialog.cancel();
				this.progressDialog = null;
			} catch (Exception e1) {

			}
		}
		this.progressDialog = LoadingDialog.showLoading(this);
		this.progressDialog.hideLoading();
		this.progressDialog.setLoadingText(title);
		this.progressDialog.setCancelable(true);
		try {
			this.progressDialog.show();
		} catch (Exception e2) {

		}
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// backKeyMode 1 consumes back silently, 2 asks before finishing, and any other value (the
		// default 0) uses the normal back handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (backKeyMode == 1) {
				// consume the back key
			} else if (backKeyMode == 2) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(getString(R.string.exit));
				builder.setMessage(getString(R.string.exit_info));
				builder.setPositiveButton(getString(R.string.enter), new BaseActivityFinishListener(this));
				builder.setNegativeButton(getString(R.string.cancel), null);
				builder.show();
			} else {

				return super.onKeyDown(keyCode, event);
			}
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing here and resuming in onResume keeps the socket active only while one of these
		// screens is in the foreground.
		MyApplication.socketManager.pause();
		paused = true;
		if (progressDialog != null) {
			try {
				progressDialog.cancel();
				progressDialog = null;
			} catch (Exception e) {

			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The most recently resumed screen, shared by every subclass.
		currentActivity = this;
		paused = false;
		MyApplication.socketManager.resume();

	}

}
