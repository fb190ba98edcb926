/*
 * Adapter behind MenuMessageListActivity's list, holding JSONObjects of two kinds: date headers
 * carrying sortTime and messages carrying addTime and title. getView builds a fresh view for each
 * header and a recycled, ViewHolder-tagged row for each message, choosing the title colour from
 * lastReadTime. Rendering the row at position 1 also saves that message's time in
 * SharedPreferences as the new read mark.
 */
package com.zenlano.shenzhen.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.WeekdayFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import com.zenlano.shenzhen.R;

/** 消息列表adapter */
public final class MessageListAdapter extends ArrayAdapter<JSONObject>{
	private Context context;
	private Handler handler;
	private List<JSONObject> messages;
	/**
	 * Millisecond time loaded from the messageUpdateTime preference. It stays fixed for this
	 * adapter even after getView stores a newer value, so colours change only when a new adapter
	 * is built.
	 */
	private long lastReadTime;

	public MessageListAdapter(Context context, Handler handler, long lastReadTime, List<JSONObject> messages) {
		super(context, 0, messages);
		this.messages = messages;
		this.context = context;
		this.handler = handler;
		this.lastReadTime = lastReadTime; // 上次最后阅读的消息时间
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		final JSONObject message = messages.get(position); // 获取第i项的数据
		// Position 1 is the first message after the leading date header. The check runs on every
		// render of that row but writes only when the time is later than lastReadTime.
		if (position == 1) { // 最新的消息时间
			String updateTime = message.optString("addTime", "");
			long messageUpdateTime = DateUtils.parseDate(updateTime, "yyyy-MM-dd HH:mm").getTime();
			if (messageUpdateTime > lastReadTime){ // 更新已读消息为最新时间
				SharedPreferences sharedPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
				Editor editor = sharedPreferences.edit();
				editor.putLong("messageUpdateTime", messageUpdateTime);
				editor.commit();
			}
		}
		String sortTime = message.optString("sortTime", null);
		if (sortTime != null) {
			// Header rows ignore convertView and get no tag, which is why a recycled view without
			// a tag is re-inflated below instead of reused.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.menu_message_list_item_head, null);
			TextView dateView = (TextView) convertView.findViewById(R.id.tv_date);
			TextView weekTextView = (TextView) convertView.findViewById(R.id.tv_week);
			// A yyyy-MM-dd sortTime is shown again in the Chinese year-month-day format, with the
			// weekday computed from the same date through a Calendar.
			dateView.setText(DateUtils.convertDateFormat(sortTime, "yyyy-MM-dd", "yyyy年MM月dd日"));

			Date dateTime = DateUtils.parseDate(sortTime, "yyyy-MM-dd");
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dateTime);
			String week = WeekdayFormatter.getChineseWeekday(calendar);
			weekTextView.setText(week);
		} else {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.menu_message_list_item, null);
				holder = new ViewHolder(this);
				holder.timeView = (TextView) convertView.findViewById(R.id.tv_addTime);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(holder);
			} else {
				Object tag = convertView.getTag();
				if (tag == null) {
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.menu_message_list_item, null);
					holder = new ViewHolder(this);
					holder.timeView = (TextView) convertView.findViewById(R.id.tv_addTime);
					holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) tag;
				}
			}

			String date = message.optString("addTime", "");
			// Only the hour and minute of addTime are shown, since the header carries the date.
			holder.timeView.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd HH:mm", "HH:mm"));

			long messageTime = DateUtils.parseDate(date, "yyyy-MM-dd HH:mm").getTime();
			// Messages no newer than the last read time, and all messages while isLoading is set,
			// are shown grey; a reused row gets the unread colour back.
			if (messageTime <= lastReadTime || MenuMessageListActivity.isLoading) {
				holder.titleView.setTextColor(Color.parseColor("#7D7D7D"));
			} else {
				holder.titleView.setTextColor(Color.parseColor("#222222"));
			}

			holder.titleView.setText(message.optString("title", ""));
		}
		return convertView;
	}
}
