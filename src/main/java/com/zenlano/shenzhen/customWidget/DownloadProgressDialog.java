/*
 * A download progress popup built on AlertDialog that shows a progress bar, a "done/total" size
 * line and a percentage. Callers set the total byte count once, then report downloaded bytes as
 * they arrive. Each report is scaled to the same unit and posted to a DownloadProgressHandler,
 * which redraws the views on the handler's thread. onCreate must run before setDownloadedSize,
 * because it creates the handler and finds the views that the handler writes to.
 */
package com.zenlano.shenzhen.customWidget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DownloadProgressDialog extends AlertDialog {
    /**
     * Shared with DownloadProgressHandler, which formats the 0–1 ratio with it, so 0.25 shows as a
     * percentage.
     */
    static final NumberFormat percentFormat = NumberFormat.getPercentInstance();
    static final DecimalFormat sizeFormat = new DecimalFormat("###.##");
    private Handler handler;
    /**
     * Last whole percent drawn; the handler redraws only when the new whole percent differs from
     * it.
     */
    int lastPercent;
    double totalSize;

    double downloadedSize;
    TextView sizeText;
    TextView percentText;
    ProgressBar progressBar;
    /**
     * Divisor chosen by setTotalSize and reused for downloaded bytes, so both sizes are shown in
     * the same unit (K or M).
     */
    int unit;

    public DownloadProgressDialog(Context context) {
        super(context);
        unit = 1024;
        lastPercent = 0;
    }

    public final void setTotalSize(double totalBytes) {
        // For example, 5,000,000 bytes is above 1048576, so the unit becomes 1048576 and totalSize
        // is about 4.77. A total of exactly 1048576 stays in K and becomes 1024.0.
        if (totalBytes > 1048576D)
            unit = 1048576;
        else
            unit = 1024;
        totalSize = totalBytes / unit;
    }

    public final void setDownloadedSize(double downloadedBytes) {
        downloadedSize = downloadedBytes / unit;
        // Only a signal is posted; the handler reads downloadedSize when it runs, so setTotalSize
        // should already have fixed the unit.
        handler.sendEmptyMessage(0);
    }

    protected final void onCreate(Bundle bundle) {
        LayoutInflater inf = LayoutInflater.from(getContext());
        handler = new DownloadProgressHandler(this);
        View mView = inf.inflate(R.layout.download_loading_dialog, null);
        progressBar = ((ProgressBar) mView.findViewById(R.id.download_progress));
        // Matches the handler's integer percent, which runs from 0 to 100.
        progressBar.setMax(100);
        sizeText = ((TextView) mView.findViewById(R.id.download_text_size));
        percentText = ((TextView) mView.findViewById(R.id.download_text_percent));
        // The custom view is set before super.onCreate, because AlertDialog builds its content
        // there.
        setView(mView);
        super.onCreate(bundle);
    }
}
