/*
 * Paged message list that groups messages under date headers. onCreate sets page to 1, builds a
 * MessageListAdapter with the stored last-read time and calls loadMessages. The request's
 * MessageListResponseCallback ends the refresh, feeds the items to showMessages and advances page
 * with nextPage. The static isLoading flag decides whether a progress dialog appears, and the
 * callback clears it.
 */
package com.zenlano.shenzhen.menu;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.customWidget.xListView.XListView;
import com.zenlano.shenzhen.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.zenlano.shenzhen.R;

public class MenuMessageListActivity extends BaseActivity {
	private LinearLayout backLayout;
	XListView listView;
	/**
	 * Starts at 1 in onCreate and becomes -1 from nextPage once no further page exists.
	 */
	int page; //下一页的页码
	/**
	 * Date of the last header added, in yyyy-MM-dd form; a message whose date differs gets a new
	 * header first.
	 */
	String lastSortTime;

	public static boolean isLoading;
	MessageListAdapter adapter; // 消息列表adapter

	/**
	 * Returns currentPage + 1 while count is positive and larger than currentPage, otherwise -1.
	 * For count 3, page 2 gives 3 and page 3 gives -1; count 0 gives -1.
	 */
	public static int nextPage(int count, int currentPage){
		if (count > 0 && count > currentPage) {
			return currentPage + 1;
		}
		return -1;
	}

	/** 按日期分组显示消息列表 */
	void showMessages(List<JSONObject> messages) {
		// The first page replaces the list; later pages are appended.
		if (page == 1) {
			adapter.clear();
		}
		for (JSONObject message : messages) {
			try {
				String messageDate = DateUtils.convertDateFormat(
						message.optString("addTime", ""),
						"yyyy-MM-dd HH:mm",
						"yyyy-MM-dd");
				// Example: two messages on one day and one on the next yield header, message,
				// message, header, message.
				if (!lastSortTime.equals(messageDate)) {
					JSONObject date = new JSONObject();
					date.put("sortTime", messageDate);
					adapter.add(date);
					lastSortTime = messageDate;
				}
				adapter.add(message);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
	}

	/** 加载消息列表 */
	final void loadMessages(){

		// A progress dialog is shown only while isLoading is false; MessageListResponseCallback
		// dismisses it.
		if (!isLoading) {
			showDialog(null, this.getString(R.string.common_toast_net_prompt_down));
		}

		ServerRequest serverRequest = RequestFactory.messageList(String.valueOf(page));
		serverRequest.callback = new MessageListResponseCallback(this);
		serverRequest.sendPrimary();
	}

	/** 结束列表刷新并更新刷新时间 */
	void finishListUpdate() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
	}

	Context context = this;
	public MenuMessageListActivity() {
		super();
		// Starting empty means the first message with a non-empty date gets a header.
		lastSortTime = "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_message_list);

		page = 1;
		backLayout = (LinearLayout) findViewById(R.id.ll_back);

		SharedPreferences sharedPreferences = getSharedPreferences(
				"user_info", Context.MODE_PRIVATE);
		long messageUpdateTime = sharedPreferences.getLong("messageUpdateTime", 0);

		adapter = new MessageListAdapter(context, new Handler(),
				messageUpdateTime, new ArrayList<JSONObject>());
		listView = (XListView) findViewById(R.id.listView);//消息列表
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new MessageListRefreshListener(this));

		backLayout.setOnClickListener(new CloseClickListener(this));//返回
		listView.setOnItemClickListener(new ItemClickListener(this));//item点击事件

		loadMessages();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Same report as in MenuFeedbackActivity, with code 508: it sends the current maxRetry
		// value, then stores 508.
		MyApplication.socketManager.send("03 508 "
				+ DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 508;
	}
}
