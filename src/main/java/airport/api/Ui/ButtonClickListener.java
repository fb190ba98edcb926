/*
 * Runs the nested "msg2" action of whichever alert button was pressed.
 */
package airport.api.Ui;

import android.content.DialogInterface;

import org.json.JSONArray;
import org.json.JSONObject;

final class ButtonClickListener implements DialogInterface.OnClickListener {
	final ActionHandler handler;
	private final JSONArray buttons;

	ButtonClickListener(ActionHandler handle, JSONArray buttons) {
		this.handler = handle;
		this.buttons = buttons;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Android passes which as -1 for positive, -2 for negative and -3 for neutral, so adding 3
		// gives button entries 2, 1 and 0.
		JSONObject actionObj = buttons.optJSONObject(which + 3);
		JSONObject subActionObj = actionObj.optJSONObject("msg2");
		handler.handleAction(subActionObj);
	}

}
