/*
 * Caches the time and message TextViews of one message row, so MessageListAdapter can refill a
 * recycled view without looking them up again.
 */
package com.zenlano.shenzhen.viewPager;

import android.widget.TextView;

final class MessageViewHolder {
	final MessageListAdapter owner;
	TextView timeView;
	TextView messageView;

	MessageViewHolder(final MessageListAdapter owner) {
		this.owner = owner;
	}
}
