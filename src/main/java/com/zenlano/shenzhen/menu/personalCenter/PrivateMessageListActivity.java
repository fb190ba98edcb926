/*
 * Shows the user's private messages in pages, grouped under date headers. onCreate reads the
 * stored mobile number and last read time from "user_info", sets up the list, adapter and
 * listeners, and requests page 1. MessageListRefreshListener and MessageListResponseListener then
 * share this activity's page, loading, lastDate and firstLoad fields to request, bind and advance
 * pages.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.xListView.XListView;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/******************************************************    
 *
 * 功能：     私信列表
 *
 ******************************************************/

public class PrivateMessageListActivity extends BaseActivity {
	Context context = this;
	private LinearLayout backLayout;
	XListView listView;
	MessageListAdapter adapter;
	int page;
	boolean loading;
	String lastDate;
	String mobile;
	boolean firstLoad = true;
	
	/**
	 * Returns the page to request next, or -1 when paging is done. Count is compared with the
	 * current page, so it acts as a page total: with count 3, page 1 gives 2, page 3 gives -1, and
	 * a count of 0 always gives -1.
	 */
	public static int nextPage(int count, int currentPage) {
		if(count <= 0 || count <= currentPage) {
			return -1;
		} else {
			return currentPage + 1;
		}
	}
	
	//供刷新监听调用的加载入口
	static void requestMessages(PrivateMessageListActivity activity, String mobile, int page) {
		activity.loadMessages(mobile, page);
	}
	
   static void bindMessages(PrivateMessageListActivity activity, List movies) {
    	// Page 1 means a first load or a refresh, so earlier rows are dropped; later pages append.
    	if (activity.page == 1) {
    		activity.adapter.clear();
    	}
        for(Object o : movies) {
        	JSONObject message = (JSONObject)o;
        	try {
        		String date = DateUtils.convertDateFormat(message.optString("addTime", ""), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
				
				//分组
				if(!activity.lastDate.equals(date)) {
					JSONObject sortTime = new JSONObject();
					sortTime.put("sortTime", date);
					activity.adapter.add(sortTime);
					activity.lastDate = date;
				}
				
				//加入一行
				activity.adapter.add(message);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
        activity.adapter.notifyDataSetChanged();
    }
	
	private void loadMessages(String mobile, int page) {
	    // A pull-down refresh sets loading beforehand, so the pull header stands in for this
	    // dialog.
	    if (!loading) {
            LoadingDialog.show(this);
        }
        ServerRequest request = RequestFactory.privateMessage(mobile, page+"");
        request.callback = new MessageListResponseListener(this);
        request.sendPrimary();
	}

    static void finishRefresh(PrivateMessageListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
	}
	
	/**
	 * Runs once, after the first non-empty page. It measures every row with unbounded specs, and
	 * if their total height fits within the screen height less 53 dp, it starts a load-more so a
	 * short first page is followed by the next one.
	 */
	static void loadMoreIfShort(PrivateMessageListActivity activity) {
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
        setContentView(R.layout.personal_center_private_message);
        lastDate = "";
        page = 1;
        backLayout = (LinearLayout)findViewById(R.id.backLayout);
        
        SharedPreferences userInfoPref = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        long updateTime = userInfoPref.getLong("messageUpdateTime", 0L);
        mobile = userInfoPref.getString("userMobile", "");
        adapter = new MessageListAdapter(context, updateTime, new ArrayList<JSONObject>());
        listView = (XListView)findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(new MessageListRefreshListener(this));
        backLayout.setOnClickListener(new MessageListBackListener(this));
        loadMessages(mobile, page);
    }
}
