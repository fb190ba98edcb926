/*
 * Lists every message of a flight, grouped under date headers. onCreate parses the JSON array
 * passed in the "jsonArrayStr" extra into a list of objects, builds a MessageListAdapter from the
 * stored "messageUpdateTime" preference and an empty list, then passes the messages to
 * addMessagesGroupedByDate. That method feeds the adapter, inserting a header object whenever the
 * day changes.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightDetailMessageListActivity extends BaseActivity {
	
	private Context context = this;
	private LinearLayout backButton;
	private ListView messageList;
	private String messageJsonStr;
	private JSONArray messageArray;
	private JSONObject currentMessage;
	private MessageListAdapter adapter;
	private List<JSONObject> messageItems;
	/**
	 * Date of the last header added; it starts empty, so the first converted date that differs
	 * from it adds a header.
	 */
	private String lastSortDate = "";
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_detail_message_list);
		messageJsonStr = getIntent().getStringExtra("jsonArrayStr");
		// The array and item list are created only when the extra is non-empty and parses as JSON.
		if (messageJsonStr.length() != 0) {
			try {
				messageArray = new JSONArray(messageJsonStr);
				messageItems = new ArrayList<JSONObject>();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		for(int i = 0; i < messageArray.length(); i++) {
			try {
				currentMessage = messageArray.getJSONObject(i);
				messageItems.add(currentMessage);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		backButton = (LinearLayout) findViewById(R.id.backButton);
		messageList = (ListView) findViewById(R.id.messageList);
		SharedPreferences userInfo = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		// Stored message update time, 0 when never saved, handed to the adapter.
		long msgUpdateTime = userInfo.getLong("messageUpdateTime", 0);
		adapter = new MessageListAdapter(context, handler,msgUpdateTime, new ArrayList<JSONObject>());
		messageList.setAdapter(adapter);
		backButton.setOnClickListener(new MessageListFinishClickListener(this));
		messageList.setOnItemClickListener(new NoOpItemClickListener(this));
		addMessagesGroupedByDate(messageItems);
	}

	/**
	 * Walks the messages in order; each header is a JSON object holding only "sortTime". For
	 * example, two messages on one day followed by one on the next produce header, message,
	 * message, header, message. Headers are emitted on each change of day, so input that is not
	 * sorted by time can repeat a day's header.
	 */
	private void addMessagesGroupedByDate(List<JSONObject> pList) {
		for (JSONObject msg : pList) {
			try {
				String date = DateUtils.convertDateFormat(msg.optString("time", ""),
						"yyyy-MM-dd HH:mm", "yyyy-MM-dd");
				// A message whose time cannot be converted is left out of the list altogether.
				if (date != null) {
					if (!date.equals(lastSortDate)) {
						JSONObject sortedMsg = new JSONObject();
						sortedMsg.put("sortTime", date);
						adapter.add(sortedMsg);
						lastSortDate = date;
					}
					adapter.add(msg);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The adapter is refreshed once, after all rows are added.
		adapter.notifyDataSetChanged();
	}
	
	
}
