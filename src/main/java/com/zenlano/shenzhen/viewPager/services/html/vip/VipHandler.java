/*
 * Applies the results of the background HTML update to its VipPage, on the thread that created the
 * handler, which is the thread running loadData. New HTML replaces the page's html and is
 * rendered; failure codes dismiss the progress and show a toast; a connection error shows a
 * message.
 */
package com.zenlano.shenzhen.viewPager.services.html.vip;

import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

final class VipHandler extends Handler {
	final VipPage page;

	VipHandler(VipPage page) {
		this.page = page;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// 更新成功
		case 108:
			page.dismissProgress();
			// msg.obj must hold the HTML String, or the cast throws ClassCastException.
			page.html = (String) msg.obj;
			page.showHtml();
			break;

		// 更新失败
		case 200:
		case 109:
			page.dismissProgress();
			DialogUtils.showToastAndCooldown(page.context, page.context.getString(R.string.html_update_failure));
			break;

		// 服务器错误或者连接失败
		case 9999:
			page.showMessage(page.context.getString(R.string.connection_exception));
			break;

		default:
			break;
		}
	}
}
