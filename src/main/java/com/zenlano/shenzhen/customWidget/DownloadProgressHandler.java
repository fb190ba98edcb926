/*
 * Redraws a DownloadProgressDialog when any message arrives; the message itself is ignored. It
 * reads the dialog's package-level fields directly.
 */
package com.zenlano.shenzhen.customWidget;

import android.os.Handler;
import android.os.Message;

//弹框显示下载进度的Handler
final class DownloadProgressHandler extends Handler {
    final DownloadProgressDialog dialog;

    DownloadProgressHandler(DownloadProgressDialog dialogs) {
        dialog = dialogs;
    }

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The ratio of two values in the same unit, e.g. 2.5 of 10 MB gives 0.25, which is 25%.
        double downloadPercent = dialog.downloadedSize / dialog.totalSize;
        // The percent is truncated to an int, so 25.4 and 25.9 both give 25 and cause only one
        // redraw.
        if (dialog.lastPercent != (int) (downloadPercent * 100.0D)) {
            dialog.progressBar.setProgress((int) (downloadPercent * 100.0D));
            dialog.sizeText.setText(
            		DownloadProgressDialog.sizeFormat.format(dialog.downloadedSize)
                    + "/"
                    + DownloadProgressDialog.sizeFormat.format(dialog.totalSize)
                    + (dialog.unit == 1024 ? "K" : "M"));
            dialog.percentText.setText(DownloadProgressDialog.percentFormat
                    .format(downloadPercent));
            dialog.lastPercent = (int) (downloadPercent * 100.0D);
        }
    }
}
