/*
 * Handles the server reply to the feedback request that SubmitClickListener sends. It first
 * dismisses the progress dialog the click opened. On a network error it shows a not-connected
 * alert and stops; otherwise it passes the response's extra field to an ActionHandler.
 */
package com.zenlano.shenzhen.menu;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import com.zenlano.shenzhen.R;

final class FeedbackResponseCallback implements ResponseCallback
{
	final MenuFeedbackActivity activity;

	FeedbackResponseCallback(MenuFeedbackActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onResult(ServerResponse response)
	{
		activity.dismissDialog();
		if (response.error != null)
		{
			Alert alert = new Alert();
			alert.show(activity.context.getString(R.string.common_toast_net_not_connect));
			return;
		}
		else
		{
			if (response.success)
			{
			}
			ActionHandler actionHandler = new ActionHandler(activity.context);
			actionHandler.handleAction(response.extra);
		}
	}
}
