/*
 * Renders a list of JSON messages in two row kinds. Entries that carry "sortTime" become date
 * header rows showing the date and weekday; all other entries become rows with a time and message
 * text. Message rows reuse views through a MessageViewHolder stored as the view tag, while header
 * rows are inflated fresh each time with no tag. Rendering position 1 also saves that row's time
 * in the "user_info" preferences as "messageUpdateTime" when it is later than the cut-off.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.WeekdayFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public final class MessageListAdapter extends ArrayAdapter<JSONObject> {
	private List<JSONObject> messages;
	private Context context;
	private Handler handler;
	/**
	 * Cut-off in epoch milliseconds, fixed at construction. Saving a newer time to preferences
	 * does not change it, so rows keep being coloured against the value passed in.
	 */
	private long updateTime;

	public MessageListAdapter(Context context, Handler handler, long updateTime,
			List<JSONObject> messages) {
		super(context, 0, messages);
		this.messages = messages;
		this.context = context;
		this.handler = handler;
		this.updateTime = updateTime;
	}

	@Override
	public View getView(int k, View convertView, ViewGroup parent) {
		JSONObject message = messages.get(k);
		// Only the row at position 1 is checked for the newest time. Its "time" is parsed with the
		// pattern "yyyy-MM-dd HH:mm".
		if (k == 1) {
			// 保存最新消息时间
			String tmpTime = message.optString("time", "");
			long newDepartTime = DateUtils.parseDate(tmpTime,
					"yyyy-MM-dd HH:mm").getTime();
			// Only a strictly later time replaces the stored value, and commit writes it
			// synchronously on the calling thread.
			if (newDepartTime > updateTime) {
				SharedPreferences sp = context.getSharedPreferences(
						"user_info", Context.MODE_PRIVATE);
				sp.edit().putLong("messageUpdateTime", newDepartTime).commit();
			}
		}
		String title = message.optString("sortTime", null);
		if (title != null) {
			// Header rows ignore convertView and inflate a new layout with no tag. The tag check
			// in the other branch relies on that to recognise a recycled header view.
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.item_flight_message_list_bg, null);
			TextView dateView = (TextView) convertView
					.findViewById(R.id.date_tv);
			TextView dayView = (TextView) convertView.findViewById(R.id.day_tv);
			dateView.setText(DateUtils.convertDateFormat(title, "yyyy-MM-dd",
					"yyyy年MM月dd日"));
			Date date = DateUtils.parseDate(title, "yyyy-MM-dd");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			dayView.setText(WeekdayFormatter.getChineseWeekday(calendar));
		} else {
			MessageViewHolder holder;
			if (convertView == null) { // 初始化View
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_flight_message_list, null);
				holder = new MessageViewHolder(this);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.time_tv);
				holder.messageView = (TextView) convertView
						.findViewById(R.id.message_tv);
				convertView.setTag(holder);
			} else if (convertView.getTag() == null) { // 初始化View
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_flight_message_list, null);
				holder = new MessageViewHolder(this);
				holder.timeView = (TextView) convertView
						.findViewById(R.id.time_tv);
				holder.messageView = (TextView) convertView
						.findViewById(R.id.message_tv);
				convertView.setTag(holder);
			} else {
				holder = (MessageViewHolder) convertView.getTag();
			}
			String departTime = message.optString("time", "");
			// Keeps only hours and minutes, so a time ending in 08:30 is shown as "08:30".
			holder.timeView.setText(DateUtils.convertDateFormat(departTime,
					"yyyy-MM-dd HH:mm", "HH:mm"));
			long newDepartTime = DateUtils.parseDate(departTime,
					"yyyy-MM-dd HH:mm").getTime();
			// Messages timed at or before updateTime are drawn grey, the others black (a recycled
			// row may come grey).
			if (newDepartTime <= updateTime) {
				holder.messageView.setTextColor(Color.parseColor("#7D7D7D"));
			} else {
				holder.messageView.setTextColor(Color.BLACK);
			}
			holder.messageView.setText(message.optString("msg", ""));
		}
		return convertView;
	}
}
