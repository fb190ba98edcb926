/*
 * Customizes the goods detail WebView: JavaScript alerts appear as native dialogs, and each page
 * title is shown in the activity's title text.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenlano.shenzhen.R;

/**
 * 商品详情WebView的Chrome客户端。 自定义JS弹窗和页面标题更新。
 */
final class ShoppingStoreDetailChromeClient extends WebChromeClient {

	final ShoppingStoreDetailActivity activity;

	ShoppingStoreDetailChromeClient(ShoppingStoreDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * 自定义JS的Alert弹窗。
	 */
	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			final JsResult result) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity.context);
		b.setTitle(activity.context.getString(R.string.prompt));
		b.setMessage(message);
		b.setPositiveButton(activity.context.getString(R.string.ok),
				new JsAlertConfirmListener(this, result));
		// show() does not block, so cancel() runs before the user taps. JsAlertConfirmListener
		// later calls confirm() on the same result. Returning true tells the WebView that the app
		// handled the alert.
		b.show();
		result.cancel();
		return true;
	}

	/**
	 * 更新页面标题。
	 */
	@Override
	public final void onReceivedTitle(WebView view, String title) {
		activity.titleText.setText(title);
		super.onReceivedTitle(view, title);
	}

}
