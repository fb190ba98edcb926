/*
 * Renders the followed-flight list. Entries with a "sortTime" key become bold date header
 * TextViews built in code; all others become flight rows from item_flight. Flight rows reuse views
 * through a FlightViewHolder kept as the view tag, while header TextViews have no tag, and
 * recycling relies on that difference. Inactive flights ("active" 0) are drawn fully grey; others
 * get an orange flight number, black text and a status colour taken from the item. Departure and
 * arrival each show the best known time, preferring actual, then estimated, then planned.
 */
package com.zenlano.shenzhen.viewPager.attention;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.TextTruncator;

import java.util.List;

import org.json.JSONObject;

public final class FlightListAdapter extends ArrayAdapter<JSONObject> {
	private List<JSONObject> items;
	private Context context;
	private Handler handler;

	public FlightListAdapter(Context context, List<JSONObject> items) {
		super(context, 0, items);
		this.items = items;
		this.context = context;
		this.handler = null;
	}

	@Override
	public View getView(int k, View convertView, ViewGroup parent) {
		JSONObject item = items.get(k);
		String sortTime = item.optString("sortTime", null);
		// A header row is built anew on every call and convertView is ignored. Its fixed height
		// and styling therefore never carry over into a recycled flight row.
		if (sortTime != null) {
			TextView textView = new TextView(context);
			convertView = textView;
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(context, 30));
			textView.setLayoutParams(layoutParams);
			textView.setPadding(DensityUtil.dip2px(context, 20), 0, 0, 0);
			// 16 is Gravity.CENTER_VERTICAL, so the date is centred vertically next to its left
			// padding.
			textView.setGravity(16);
			textView.setBackgroundResource(R.drawable.chazhi_bar);
			// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text size is 15dp rather than 15
			// pixels.
			textView.setTextSize(1, 15);
			textView.setTypeface(Typeface.DEFAULT_BOLD);
			textView.setTextColor(Color.parseColor("#2E2E2E"));
			textView.setText(sortTime);
		} else {
			FlightViewHolder holder;
			if (convertView == null) { // 初始化View
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_flight, null);
				holder = new FlightViewHolder(this);
				holder.flightNumberView = (TextView) convertView
						.findViewById(R.id.flight_number_tv);
				holder.departAirportView = (TextView) convertView
						.findViewById(R.id.depart_airport_tv);
				holder.departStatusView = (TextView) convertView
						.findViewById(R.id.depart_state_tv);
				holder.departTimeView = (TextView) convertView
						.findViewById(R.id.depart_time_tv);
				holder.arriveAirportView = (TextView) convertView
						.findViewById(R.id.arrive_airport_tv);
				holder.arriveStatusView = (TextView) convertView
						.findViewById(R.id.arrive_state_tv);
				holder.arriveTimeView = (TextView) convertView
						.findViewById(R.id.arrive_time_tv);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.status_tv);
				convertView.setTag(holder);
			} else if (convertView.getTag() == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.item_flight, null);
				holder = new FlightViewHolder(this);

				holder.flightNumberView = (TextView) convertView
						.findViewById(R.id.flight_number_tv);
				holder.departAirportView = (TextView) convertView
						.findViewById(R.id.depart_airport_tv);
				holder.departStatusView = (TextView) convertView
						.findViewById(R.id.depart_state_tv);
				holder.departTimeView = (TextView) convertView
						.findViewById(R.id.depart_time_tv);
				holder.arriveAirportView = (TextView) convertView
						.findViewById(R.id.arrive_airport_tv);
				holder.arriveStatusView = (TextView) convertView
						.findViewById(R.id.arrive_state_tv);
				holder.arriveTimeView = (TextView) convertView
						.findViewById(R.id.arrive_time_tv);
				holder.statusView = (TextView) convertView
						.findViewById(R.id.status_tv);
				convertView.setTag(holder);
			} else {
				holder = (FlightViewHolder) convertView.getTag();
			}
			// Colours are set in both branches on every bind, because a recycled row may still
			// carry the colours of the flight it showed before. A missing "active" reads as -1 and
			// counts as active.
			int status = item.optInt("active", -1);
			if (status == 0) {
				holder.flightNumberView.setTextColor(Color
						.parseColor("#7D7D7D"));
				holder.departAirportView.setTextColor(Color.parseColor("#7D7D7D"));
				holder.departStatusView.setTextColor(Color
						.parseColor("#7D7D7D"));
				holder.departTimeView.setTextColor(Color.parseColor("#7D7D7D"));
				holder.arriveAirportView.setTextColor(Color
						.parseColor("#7D7D7D"));
				holder.arriveStatusView
						.setTextColor(Color.parseColor("#7D7D7D"));
				holder.arriveTimeView.setTextColor(Color.parseColor("#7D7D7D"));
				holder.statusView.setTextColor(Color.parseColor("#7D7D7D"));
			} else {
				holder.flightNumberView.setTextColor(Color
						.parseColor("#DA7817"));
				holder.departAirportView.setTextColor(Color.parseColor("#000000"));
				holder.departStatusView.setTextColor(Color
						.parseColor("#000000"));
				holder.departTimeView.setTextColor(Color.parseColor("#000000"));
				holder.arriveAirportView.setTextColor(Color
						.parseColor("#000000"));
				holder.arriveStatusView
						.setTextColor(Color.parseColor("#000000"));
				holder.arriveTimeView.setTextColor(Color.parseColor("#000000"));
				// The status colour comes from the item's "color" string via Color.parseColor; for
				// example "#FF0000" gives red.
				holder.statusView.setTextColor(Color.parseColor(item.optString("color", "")));
			}
			holder.flightNumberView.setText(item.optString("flightNumber", ""));
			holder.departAirportView.setText(TextTruncator.truncate(item.optString("startDrome",
					""))); // 始发机场
			// 计划、 预计、实际起飞时间信息
			String departTime = item.optString("planStartTime", ""); // 计划起飞时间
			// The planned time written here is always overwritten by one of the three branches
			// below.
			holder.departTimeView.setText(DateUtils.convertDateFormat(departTime,
					"yyyy-MM-dd HH:mm", "HH:mm"));
			String runStartTime = item.optString("startTime", ""); // 实际起飞时间
			String runPredictStartTime = item.optString("predictStartTime", ""); // 预计起飞时间
			// The first non-empty value wins: "startTime", then "predictStartTime", then the
			// planned time, each reformatted to "HH:mm". For example, a plan ending 08:30 with an
			// estimate ending 09:10 shows 预计起飞 and 09:10.
			if (runStartTime.length() != 0) {
				holder.departStatusView.setText("实际起飞");
				departTime = DateUtils.convertDateFormat(runStartTime,
						"yyyy-MM-dd HH:mm", "HH:mm");
				holder.departTimeView.setText(departTime);
			} else if (runPredictStartTime.length() != 0) {
				holder.departStatusView.setText("预计起飞");
				departTime = DateUtils.convertDateFormat(runPredictStartTime,
						"yyyy-MM-dd HH:mm", "HH:mm");
				holder.departTimeView.setText(departTime);
			} else {
				holder.departStatusView.setText("计划起飞");
				// departTime still holds the raw planned string here, because the earlier
				// conversion was only passed to setText and never stored.
				departTime = DateUtils.convertDateFormat(departTime,
						"yyyy-MM-dd HH:mm", "HH:mm");
				holder.departTimeView.setText(departTime);
			}
			holder.arriveAirportView.setText(TextTruncator.truncate(item.optString("arriveDrome",
					""))); // 到达机场
			// 计划、预计、实际到达时间
			String arriveTime = item.optString("arriveTime", ""); // 实际到达时间
			String arrivePredictTime = item.optString("predictArriveTime", ""); // 预计到达时间
			String arrivePlanTime = item.optString("planArriveTime", ""); // 计划到达时间
			// Arrival follows the same order of actual, then estimated, then planned. arriveTime
			// is reused to hold the formatted result.
			if (arriveTime.length() != 0) {
				holder.arriveStatusView.setText("实际到达");
				arriveTime = DateUtils.convertDateFormat(arriveTime,
						"yyyy-MM-dd HH:mm", "HH:mm");
				holder.arriveTimeView.setText(arriveTime);
			} else if (arrivePredictTime.length() != 0) {
				holder.arriveStatusView.setText("预计到达");
				arriveTime = DateUtils.convertDateFormat(arrivePredictTime,
						"yyyy-MM-dd HH:mm", "HH:mm");
				holder.arriveTimeView.setText(arriveTime);
			} else {
				holder.arriveStatusView.setText("计划到达");
				arriveTime = DateUtils.convertDateFormat(arrivePlanTime,
						"yyyy-MM-dd HH:mm", "HH:mm");
				holder.arriveTimeView.setText(arriveTime);
			}
			// Status text is always set last, for both active and inactive flights.
			holder.statusView.setText(item.optString("status", ""));
		}
		return convertView;
	}
}
