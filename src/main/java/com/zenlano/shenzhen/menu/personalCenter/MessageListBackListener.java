/*
 * Closes the private message list by finishing its activity when the back area is tapped; nothing
 * else is saved or reset.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 私信返回按钮
 *
 */
final class MessageListBackListener implements OnClickListener {
	final PrivateMessageListActivity activity;
	
	MessageListBackListener(PrivateMessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
