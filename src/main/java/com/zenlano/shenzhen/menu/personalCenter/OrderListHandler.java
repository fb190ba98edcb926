/*
 * Receives OrderListTask results and updates PrivateOrderListActivity. Code 9999 shows the
 * cannot-reach-server prompt, 100 means the task's orders are ready to bind, and 200 shows a
 * could-not-connect toast; other codes are ignored. Each handled code clears the loading flag,
 * except 9999 when no load was marked in progress, which shows a cancelable dialog instead.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DialogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 *订单列表返回 
 *
 */

final class OrderListHandler extends Handler {
	final PrivateOrderListActivity activity;
	OrderListHandler(PrivateOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
            case 9999: 
        		if(activity.loading) {
        			DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.unable_to_connect_server_prompt_label));
        			activity.loading = false;
        		} else {
        			activity.showCancelableDialog(activity.getString(R.string.unable_to_connect_server_prompt_label));
    			}
                break;
            case 100:  
                activity.dismissDialog();
                ArrayList<JSONObject> orders = activity.task.getOrders();
                if(orders.size() == 0) {
        			DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.no_order_toast));
        			activity.listView.setVisibility(View.GONE);
        			activity.loading = false;
                } else {
                	PrivateOrderListActivity.bindOrders(activity, orders);
                	// If the task's nextPage returns zero or below, the next pull-up shows the
                	// load-complete footer instead of loading another page.
                	activity.page = activity.task.nextPage(activity.page);
                	 if(activity.firstLoad) {
                		 PrivateOrderListActivity.loadMoreIfShort(activity);
                    }
                	activity.loading = false;
                }
                break;
            case 200: 
            	activity.dismissDialog();
            	DialogUtils.showToastAndCooldown(activity.context, activity.getString(R.string.err_could_not_connect));
            	activity.loading = false;
                break;
        }
    }
}
