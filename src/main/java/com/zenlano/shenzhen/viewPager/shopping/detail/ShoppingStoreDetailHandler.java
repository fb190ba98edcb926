package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 * 商品详情Activity的消息处理器。 处理网络请求结果消息，控制加载对话框和错误提示。
 */
final class ShoppingStoreDetailHandler extends Handler {

	final ShoppingStoreDetailActivity activity;

	/**
	 * Holds the activity whose dialog, WebView and reload view it drives.
	 */
	ShoppingStoreDetailHandler(ShoppingStoreDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 9999 shows a cancelable dialog and dismisses nothing.
		case 9999:
			activity.showCancelableDialog(activity
					.getString(R.string.refresh_talk));
			break;

		// Code 110 comes from LoadTimeoutTask. Below 100 the page still counts as loading, so the
		// WebView is swapped for the reload view. At 100 nothing changes.
		case 110:
			if (activity.webView.getProgress() < 100) {
				activity.dismissDialog();
				activity.webView.setVisibility(View.GONE);
				((TextView) activity.findViewById(R.id.store_detail_reload_view))
						.setVisibility(View.VISIBLE);
			}
			break;

		// 200 only closes the dialog and shows a failure toast. The WebView is left as it is.
		case 200:
			activity.dismissDialog();
			DialogUtils.showToastAndCooldown(activity.context,
					activity.getString(R.string.refresh_failed));
			break;
		}
	}

}
