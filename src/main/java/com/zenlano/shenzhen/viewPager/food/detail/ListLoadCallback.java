/*
 * Handles the store list response: dismisses the dialog, then reports a network error, appends the
 * fourthItems list with area headers, or shows an empty-data toast.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.alert.Alert;
import airport.api.model.MultiListResponse;

import com.zenlano.shenzhen.util.DialogUtils;
import com.zenlano.shenzhen.R;

final class ListLoadCallback implements ResponseCallback
{
	final FoodStoreListActivity activity;

	ListLoadCallback(FoodStoreListActivity paramFoodStoreListActivity) {
		activity = paramFoodStoreListActivity;
	}

	// ResponseCallback接口
	public final void onResult(ServerResponse result) {
		activity.dismissDialog();

		// A non-null error takes priority over the success flag.
		if (result.error != null) {
			new Alert().show(activity.context.getString(R.string.common_toast_net_not_connect));
		} else {
			if (result.success) {
				MultiListResponse multiResp = (MultiListResponse) result.result;
				activity.itemsToAdd = multiResp.fourthItems;

				if (activity.itemsToAdd.size() == 0) {
					DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.common_toast_net_down_data_is_null));
					// Returning here skips the ActionHandler call for empty results.
					return;
				}

				activity.addItemsWithAreaHeaders(activity.itemsToAdd);
			}

			// Runs for any response without an error, successful or not, processing the extra
			// action payload.
			new ActionHandler(activity.context).handleAction(result.extra);
		}
	}
}
