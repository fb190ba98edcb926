/*
 * Web chrome callbacks for the detail web view: JavaScript alerts become a native dialog, and page
 * titles go to the activity's name text.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import com.zenlano.shenzhen.R;

final class DetailWebChromeClient extends WebChromeClient
{
	final FoodStoreDetailActivity activity;

	DetailWebChromeClient(FoodStoreDetailActivity paramFoodStoreDetailActivity) {
		activity = paramFoodStoreDetailActivity;
	}

	public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder localAlertDialog = new AlertDialog.Builder(activity.context);
		localAlertDialog.setTitle(activity.context.getString(R.string.common_prompt_title));
		localAlertDialog.setMessage(message);
		localAlertDialog.setPositiveButton(activity.context.getString(R.string.common_know), new JsConfirmListener(this, result));
		localAlertDialog.show();

		// The result is cancelled at once, before any tap; JsConfirmListener confirms the same
		// result later. Returning true marks the alert as handled.
		result.cancel();
		return true;

	}

	public final void onReceivedTitle(WebView view, String title) {
		// Each title the page reports replaces nameText.
		activity.nameText.setText(title);
		super.onReceivedTitle(view, title);
	}
}
