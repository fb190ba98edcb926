/*
 * Renders the private message list, where each JSONObject is either a day header (holding a
 * "sortTime" key, as inserted by PrivateMessageListActivity.bindMessages) or a message with
 * "addTime" and "title". Header rows show the date in Chinese form plus the weekday. Message rows
 * show the time of day and the title, greyed when sent at or before the read time given at
 * construction. Rendering also records the newest message time in the "user_info" preferences,
 * which the activity reads back as the read time the next time it is created.
 */
package com.zenlano.shenzhen.menu.personalCenter;

import android.content.Context;
import android.graphics.Color;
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

/**
 *私信列表 
 *
 */

public final class MessageListAdapter extends ArrayAdapter<JSONObject> {
	private List<JSONObject> movies;
	/**
	 * Set once when the adapter is built, so a newer time saved in getView only changes row
	 * colours when a later activity creates a new adapter.
	 */
	private long lastReadTime;
	private Context context;
	
	public MessageListAdapter(Context context, long lastReadTime, List<JSONObject> objects) {
		super(context, 0, objects);
		this.movies = objects;
		this.context = context;
		this.lastReadTime = lastReadTime;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		JSONObject message = movies.get(position);
		// Position 1 is the first message row when the list opens with a date header, so its time
		// is taken as the newest; it is stored only when later than the current read time.
		if(position == 1) {
			long d = DateUtils.parseDate(message.optString("addTime", ""), "yyyy-MM-dd HH:mm").getTime();
			if(d > lastReadTime) {
				context.getSharedPreferences("user_info", Context.MODE_PRIVATE)
					.edit().putLong("messageUpdateTime", d).commit();
			}
		}
		
		String date = null;
		if((date = message.optString("sortTime", null)) != null) {
			// Header rows are inflated fresh and never tagged, which is how the item branch below
			// tells a recycled header view from a reusable item view.
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.personal_center_message_list_data_sort, null);
			TextView dateView = (TextView)convertView.findViewById(R.id.date_view);
            TextView weekdayView = (TextView)convertView.findViewById(R.id.weekday_view);
            
			dateView.setText(DateUtils.convertDateFormat(date, "yyyy-MM-dd", "yyyy年MM月dd日"));
			Date d = DateUtils.parseDate(date, "yyyy-MM-dd");
			Calendar c = Calendar.getInstance();
			c.setTime(d);
			weekdayView.setText(WeekdayFormatter.getChineseWeekday(c));
			
		} else {
			final ItemViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.personal_center_message_list_data, null);
				holder = new ItemViewHolder(this);
				holder.nameView = (TextView)convertView.findViewById(R.id.nameView);
				holder.valueView = (TextView)convertView.findViewById(R.id.valueView);
				convertView.setTag(holder);
				
			} else if(convertView.getTag() == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.personal_center_message_list_data, null);
				holder = new ItemViewHolder(this);
				holder.nameView = (TextView)convertView.findViewById(R.id.nameView);
				holder.valueView = (TextView)convertView.findViewById(R.id.valueView);
				convertView.setTag(holder);
				
			} else {
				holder = (ItemViewHolder)convertView.getTag();
			}
			
			String addTime = message.optString("addTime", "");
			holder.nameView.setText(DateUtils.convertDateFormat(addTime, "yyyy-MM-dd HH:mm", "HH:mm"));
			Date d = DateUtils.parseDate(addTime, "yyyy-MM-dd HH:mm");
			if(d.getTime() <= lastReadTime) {
			    holder.valueView.setTextColor(Color.parseColor("#7D7D7D"));
			} else {
			    holder.valueView.setTextColor(Color.parseColor("#222222"));
			}
			holder.valueView.setText((message.optString("title", "")));
		}
		return convertView;
	}
}
