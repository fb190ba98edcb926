/*
 * Shows the user's orders in pages, grouped under date headers. Each loadOrders call runs a new
 * OrderListTask on its own thread with the current page and the "userID" from the launching
 * intent. The task reports through OrderListHandler, created in onCreate on the main thread, which
 * reads the orders back from the task field and binds them. OrderListRefreshListener and
 * OrderListHandler share the page, loading, lastDate and firstLoad fields with this activity.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.xListView.XListView;
import com.zenlano.shenzhen.c.task.OrderListTask;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/******************************************************    
 *
 * 功能：     订单列表
 *
 ******************************************************/

public class PrivateOrderListActivity extends BaseActivity {
	Context context = this;
	
	private LinearLayout backLayout;
	XListView listView;
	OrderListAdapter adapter;
	String lastDate;
	
    private String userId;
	
    boolean loading;
	boolean firstLoad = true;
	
	int page;
    OrderListTask task;	
	private Handler handler;
	
   /**
    * Appends only; clearing for a refresh is done by OrderListRefreshListener. An order whose
    * createDate falls on a new day is preceded by a header object holding that day under
    * "sortTime".
    */
   static void bindOrders(PrivateOrderListActivity activity, List orders) {
        for(Object o : orders) {
        	JSONObject order = (JSONObject)o;
        	try {
        		String date = DateUtils.convertDateFormat(order.optString("createDate", ""), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
				
				//分组
				if(!activity.lastDate.equals(date)) {
					JSONObject sortTime = new JSONObject();
					sortTime.put("sortTime", date);
					activity.adapter.add(sortTime);
					activity.lastDate = date;
				}
				
				//加入一行
				activity.adapter.add(order);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
        activity.adapter.notifyDataSetChanged();
    }

    final void loadOrders() {
        if (!loading) {
            showDialog(null, getString(R.string.message_wait));
        }
        // The field is replaced before the thread starts because OrderListHandler reads the orders
        // from whichever task this field holds when its message arrives.
        task = new OrderListTask(handler, context, userId,page);
        new Thread(task).start();
    }


    static void finishRefresh(PrivateOrderListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
	}

	
	/**
	 * The same measure-and-fill check as the message list. It runs once, and if all rows together
	 * fit within the screen height less 53 dp, it starts a load-more.
	 */
	static void loadMoreIfShort(PrivateOrderListActivity activity) {
		activity.firstLoad = false;
		
		int n = activity.adapter.getCount();
		int h = 0;
		for(int i=0;i<n;i++) {
			View item = activity.adapter.getView(i, null, activity.listView);
			item.measure(0, 0);
			h += item.getMeasuredHeight();
		}
		if(h <= MyApplication.screenHeight - DensityUtil.dip2px(activity.context, 53.0F)){
			activity.listView.startLoadMore();
		}
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_center_private_order);
        userId = getIntent().getStringExtra("userID");
        lastDate = "";
        handler = new OrderListHandler(this);
        page = 1;
        backLayout = (LinearLayout)findViewById(R.id.backLayout);
        listView = (XListView)findViewById(R.id.listView);
        adapter = new OrderListAdapter(context, handler, listView, new ArrayList<JSONObject>());
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new OrderListRefreshListener(this));
        backLayout.setOnClickListener(new OrderListBackListener(this));
        loadOrders();
    }

    @Override
	protected void onResume() {
		super.onResume();
		// Sends the fixed number 104 with the maxRetry value left by the previous screen, then
		// stores 104 there so the next screen's message carries it.
		MyApplication.socketManager.send("03 104 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 104;
	}
}
