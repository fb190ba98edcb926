/*
 * Shows one full-screen loading dialog at a time, kept in a static field so any caller can dismiss
 * it later.
 */
package airport.api.Ui;

import airport.api.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 弹框式菊花<br>
 */
public final class LoadingDialog {
    private static Dialog dialog;

    public static void show(Context context) {
    	// A finishing activity cannot host a new dialog, so the call is skipped.
    	if (context instanceof Activity && ((Activity) context).isFinishing()) {
    		return;
    	}
        // Closes any earlier dialog first, so repeated calls never stack dialogs.
        dismiss();
        dialog = new Dialog(context, R.style.Loading_dialog);
        View v = LayoutInflater.from(context).inflate(
                R.layout.comm_ui_progressdialog, null);// 得到加载view
        dialog.setContentView(v, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.cancel();
            // Clearing the field makes a second dismiss do nothing.
            dialog = null;
        }
    }

}
