/*
 * On a long press of a flight row, shows a confirm/cancel dialog whose confirm button runs
 * DeleteConfirmListener to unfollow that flight. Returning true in every case consumes the press,
 * so no ordinary click follows it.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.view.View;
import android.widget.AdapterView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

import org.json.JSONObject;

final class FlightItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final AttentionFragment fragment;

	FlightItemLongClickListener(AttentionFragment attentionFragment) {
		this.fragment = attentionFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// As for a tap, date header rows and the list's own header have no flight to unfollow.
		JSONObject item = (JSONObject) parent.getItemAtPosition(position);
		if (item == null || item.optString("flightID").equals(""))
			return true;
		DialogUtils.showFullDialog(fragment.context,
				fragment.context.getString(R.string.confirm2),
				fragment.context.getString(R.string.history_delete_message),
				fragment.context.getString(R.string.ok),
				new DeleteConfirmListener(this, parent, position),
				fragment.context.getString(R.string.cancel), null);
		return true;
	}
}
