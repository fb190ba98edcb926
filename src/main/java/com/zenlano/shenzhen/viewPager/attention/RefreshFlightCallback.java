/*
 * Handles the followed-flight list response. It always ends the refresh and load-more indicators,
 * stamps the refresh time and dismisses the loading dialog. On success it shows the empty layout
 * when the application history is empty; otherwise it rebuilds the adapter, inserting a date
 * header entry before each run of flights that share a planned departure day. A transport error
 * shows an alert, and any server "extra" action is handled after a reply without an error.
 */
package com.zenlano.shenzhen.viewPager.attention;

import airport.api.Serverimpl.ResponseCallback;
import airport.api.Serverimpl.ServerResponse;
import airport.api.Ui.ActionHandler;
import airport.api.Ui.LoadingDialog;
import airport.api.Ui.alert.Alert;
import airport.api.model.ListResponse;

import android.view.View;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class RefreshFlightCallback implements ResponseCallback {
	final AttentionFragment fragment;

	RefreshFlightCallback(AttentionFragment attentionFragment) {
		this.fragment = attentionFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(ServerResponse serverResponse) {
		// 数据刷新完成
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		fragment.listView.setRefreshTime(DateUtils.formatDate(new Date(),
				"yyyy-MM-dd HH:mm:ss"));
		LoadingDialog.dismiss();
		if (serverResponse.error != null) {
			new Alert().show(fragment.context
					.getString(R.string.msg_error_network));
		} else {
			if (serverResponse.success) {
				ListResponse listResponse = (ListResponse) serverResponse.result;
				if (MyApplication.history.size() == 0) {
					fragment.emptyLayout.setVisibility(View.VISIBLE);
					fragment.listView.setVisibility(View.GONE);
				} else {
					fragment.emptyLayout.setVisibility(View.GONE);
					fragment.listView.setVisibility(View.VISIBLE);
					// Clearing before refilling keeps repeated refreshes from stacking duplicate
					// rows.
					if (fragment.adapter.getCount() != 0)
						fragment.adapter.clear();

					ArrayList<JSONObject> extras = listResponse.extras;
					// A header is added only when the day differs from the previous flight's day.
					// Flights arriving on days A, A, B therefore give: header A, flight, flight,
					// header B, flight.
					String sortTime = "";
					for (JSONObject extra : extras) {
						try {
							String planStartTime = extra.optString(
									"planStartTime", "");
							String sortTime2 = DateUtils.convertDateFormat(
									planStartTime, "yyyy-MM-dd HH:mm",
									"yyyy年MM月dd日");
							if (!sortTime.equals(sortTime2)) {
								JSONObject keyValues = new JSONObject();
								keyValues.put("sortTime", sortTime2);
								fragment.adapter.add(keyValues);
								sortTime = sortTime2;
							}
							fragment.adapter.add(extra);
						} catch (JSONException e) {
							// A JSONException from put skips only that flight, and the loop
							// carries on with the rest.
							e.printStackTrace();
						}
					}
					fragment.adapter.notifyDataSetChanged();
				}
			}
			new ActionHandler(fragment.context).handleAction(serverResponse.extra);
		}
	}
}
