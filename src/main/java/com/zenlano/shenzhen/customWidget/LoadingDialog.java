/*
 * A centred loading dialog managed through static methods that share one instance. showLoading
 * builds the dialog and starts the spinner animation but does not show it. setLoadingText changes
 * the caption. hideLoading stops the spinner and replaces the loading panel with a no-data image.
 * Both of those need showLoading to have run first, and they act on the dialog from the latest
 * showLoading call.
 */
package com.zenlano.shenzhen.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

public final class LoadingDialog extends Dialog {
	/**
	 * Holds the most recently built dialog; the static helpers all act on it.
	 */
	private static LoadingDialog instance = null;
	private Context context = null;

	private LoadingDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}

	public static LoadingDialog showLoading(Context context) {
		// A new dialog is built on every call, and the static reference moves to it.
		instance = new LoadingDialog(context);
		instance.setContentView(R.layout.custom_loading);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		ImageView img = (ImageView) instance
				.findViewById(R.id.custom_loading_img);
		Animation animation = AnimationUtils.loadAnimation(context,
				R.anim.loading_animation);
		img.startAnimation(animation);
		return instance;
	}

	public static LoadingDialog setLoadingText(String loadingText) {
		TextView tv = (TextView) instance
				.findViewById(R.id.custom_loading_text);
		// The caption is set only if the layout contains that text view.
		if (tv != null) {
			tv.setText(loadingText);
		}
		return instance;
	}

	/**
	 * The dialog is not dismissed here; it stays up and shows the no-data image instead.
	 */
	public static void hideLoading() {
		RelativeLayout mRlLoading = (RelativeLayout) instance
				.findViewById(R.id.custom_loading_rlContanier);
		ImageView bar = (ImageView) instance
				.findViewById(R.id.custom_loading_img);
		bar.clearAnimation();
		mRlLoading.setVisibility(View.GONE);
		ImageView imgNoData = (ImageView) instance
				.findViewById(R.id.custom_loading_noData);
		imgNoData.setVisibility(View.VISIBLE);
	}
}
