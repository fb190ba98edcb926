package com.zenlano.shenzhen.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.DownloadProgressDialog;

import java.util.Timer;

/**
 * 提供一组显示和隐藏对话框的工具方法
 *
 */
public final class DialogUtils {
	/**
	 * Static, so only one dialog of each kind exists app-wide and it can outlive the context it
	 * was built with.
	 */
	static public ProgressDialog progressDialog = null;
	static public DownloadProgressDialog loadingDialog = null;
	static boolean toastShowing = false;// Toast 显示期间为 true，防止重复显示
	
	
	static public DownloadProgressDialog showLoadingDialog(Context context, long fileSize) {
		// While a loading dialog exists, the new context and fileSize are ignored and the existing
		// one is returned.
		if (loadingDialog != null) return loadingDialog;
		
		loadingDialog = 
				new DownloadProgressDialog(context);
		loadingDialog.setTitle(context.getString(R.string.common_info_pleasewait));
		loadingDialog.setIcon(R.drawable.appicon);
		loadingDialog.setCancelable(false);
		loadingDialog.setTotalSize(fileSize);
		// A failure from show() is ignored; the dialog stays stored and is still returned.
		try {
			loadingDialog.show();
		} catch (Exception e) {
		}
		return loadingDialog;
	}
	
	static public void dismissLoadingDialog() {
		if (loadingDialog != null) {
			// The reference is cleared even when dismiss fails, so showLoadingDialog builds a new dialog next time.
			try {
				loadingDialog.dismiss();
			} catch (Exception e) {
			} finally {
				loadingDialog = null;
			}
		}
	}
	
	/**
	 * 显示一个含有一个消息，和一个按钮的对话框
	 */
	static public void showMessageDialog(Context context, String message) {
		// Shows a single confirm button that just closes the dialog, because its listener is null.
		showFullDialog(context, context.getString(R.string.common_btn_notice), message, context.getString(R.string.common_btn_confirm), null, null, null);
	}
	
	/**
	 * 显示一个确认对话框
	 * @param message 内容
	 * @param confirmButtonText 确认按钮名称
	 * @param confirmListener 当用户点击确认按钮后执行的操作
	 */
	static public void showConfirmDialog(Context context, String title, String message, String confirmButtonText, DialogInterface.OnClickListener confirmListener) {
		showFullDialog(context, title, message, confirmButtonText, confirmListener, null, null);
	}
	
	/**
	 * 显示一个完整的对话框（有标题，有内容，有左按钮，有右按钮）
	 * @param context the context in which the dialog should run
	 * @param title the title for the dialog's window
	 * @param message the message to display 
	 * @param leftButtonText the left button text to display 
	 * @param leftButtonListener the <code>DialogInterface.OnClickListener</code> to use
     *        for the left button
	 * @param rightButtonText the right button text to display
	 * @param rightButtonListener the <code>DialogInterface.OnClickListener</code> to use
     *        for the right button
	 */
	static public void showFullDialog(Context context, String title, String message, 
			String leftButtonText, DialogInterface.OnClickListener leftButtonListener,
			String rightButtonText, DialogInterface.OnClickListener rightButtonListener) {
		AlertDialog.Builder builder = 
				new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
		builder.setTitle(title);
		builder.setMessage(message);
		// Not cancelable, so back or outside taps do not close it; only a button does.
		builder.setCancelable(false);
		builder.setPositiveButton(leftButtonText, leftButtonListener);
		builder.setNegativeButton(rightButtonText, rightButtonListener);
		// Skips showing when the activity is finishing, where adding a window can fail. Other
		// contexts always try to show.
		if (!(context instanceof Activity)
				|| !((Activity) context).isFinishing()) {
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	
	/**
	 * 显示一个 Toast
	 * @param message 要显示的信息
	 */
	static public void showToast(Context context, String message) {
		// Calls made while the flag is set are dropped, not queued. The flag is cleared by a timer
		// 2 seconds later.
		if (!toastShowing) {
			toastShowing = true;
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.common_toast_layout, null);
			TextView tv = (TextView) layout.findViewById(R.id.toast_text);
			tv.setText(message);
			Toast toast = new Toast(context);    
			// Centred horizontally, 80 px below the top.
			toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 80);    
			toast.setDuration(Toast.LENGTH_SHORT);    
			toast.setView(layout);    
			toast.show();
			new Timer().schedule(new ToastCooldownTask(), 2000);
		}
	}
	
	/**
	 * Same display and 2-second drop window as showToast, cleared by ToastTimeoutTask.
	 */
	static public void showToastAndCooldown(Context context, String message) {
		if (!toastShowing) {
			toastShowing = true;
			LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater.inflate(R.layout.common_toast_layout, null);
			TextView tv = (TextView) layout.findViewById(R.id.toast_text);
			tv.setText(message);
			Toast toast = new Toast(context);    
			toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 80);    
			toast.setDuration(Toast.LENGTH_SHORT);    
			toast.setView(layout);    
			toast.show();
			new Timer().schedule(new ToastTimeoutTask(), 2000);
		}
	}
	
}
