/*
 * When the unfollow dialog is confirmed, reads the flight at the stored position, shows a loading
 * dialog and sends a delete-attention request by its "flightID" (an empty string if absent).
 * DeleteFlightCallback dismisses the dialog and updates the list.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.content.DialogInterface;
import android.widget.AdapterView;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

import org.json.JSONObject;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final FlightItemLongClickListener owner;
	private final AdapterView parent;
	private final int position;

	DeleteConfirmListener(FlightItemLongClickListener listListener,
			AdapterView<?> parent, int position) {
		this.owner = listListener;
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The item is read when the dialog is confirmed, so the position must still point at the
		// row that was long-pressed.
		JSONObject item = (JSONObject) parent.getItemAtPosition(position);
		LoadingDialog.show(owner.fragment.context);
		ServerRequest serverRequest = RequestFactory.delAttention(item
				.optString("flightID", ""));
		serverRequest.callback = new DeleteFlightCallback(owner.fragment, item);
		serverRequest.sendPrimary();
	}
}
