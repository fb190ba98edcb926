/*
 * Caches the name and value text views of one message list row, tied to the MessageListAdapter
 * that built it.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.widget.TextView;

final class ItemViewHolder {
	
	final MessageListAdapter owner;
	
	ItemViewHolder(MessageListAdapter owner) {
		this.owner = owner;
	}
	
	TextView nameView;
	TextView valueView;
}
