package com.zenlano.shenzhen.viewPager.attention;

import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

/**
 * A long press asks for confirmation before unfollowing. Returning true consumes the press, so it
 * is not also handled as a click.
 */
final class FlightItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final AttentionFragment fragment;

	FlightItemLongClickListener(AttentionFragment attentionFragment) {
		this.fragment = attentionFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		DialogUtils.showFullDialog(fragment.context,
				fragment.context.getString(R.string.confirm2),
				fragment.context.getString(R.string.history_delete_message),
				fragment.context.getString(R.string.ok),
				new DeleteConfirmListener(this, parent, position),
				fragment.context.getString(R.string.cancel), null);
		return true;
	}
}
