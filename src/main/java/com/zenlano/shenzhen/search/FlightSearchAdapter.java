/*
 * Binds flight JSON objects to list rows: number, coloured status, favourite icon, and a vertical
 * list of stops built from flightLineList. Rows reuse their child views through a FlightViewHolder
 * kept as the view tag. The icon's image reflects whether MyApplication.history holds the
 * flightID. Its click listener sends the flight back through the handler passed to the
 * constructor. End stops that match the flight's startDrome or arriveDrome show planned times via
 * setDataNullToZero, and every other stop shows its own time.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.TextTruncator;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 	航班查询列表适配器
 */
public final class FlightSearchAdapter extends ArrayAdapter<JSONObject> {
	
	/**
	 * The same list is handed to the ArrayAdapter superclass, so getView indexes exactly the data
	 * the adapter counts.
	 */
	private List<JSONObject> flights;
	/**
	 * Package-visible so FlightAttentClickListener can obtain and send messages through it.
	 */
	Handler handler;
	private Context context;
	/**
	 * Overwritten on each getView call with the current row's values and only read within that
	 * same call to match end stops.
	 */
	private String startDrome;
	private String arriveDrome;
	
    public FlightSearchAdapter(Context context, Handler handler, List<JSONObject> flights) {
        super(context, 0, flights);
        this.flights = flights;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final JSONObject flight = flights.get(position);
        FlightViewHolder holder = null;

        // A new row is inflated and its child views looked up once. A recycled row gets its holder
        // back from the tag, so later binds skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.flight_search_item, null);
            holder = new FlightViewHolder(this);
            holder.numberView = (TextView) convertView.findViewById(R.id.flight_number);
            holder.lineLayout = (LinearLayout) convertView.findViewById(R.id.line_layout);
            holder.statusView = (TextView) convertView.findViewById(R.id.flight_status);
            holder.attentIcon = (ImageView) convertView.findViewById(R.id.attent_Icon);
            convertView.setTag(holder);
        } else {
            holder = (FlightViewHolder) convertView.getTag();
        }

        // 航班号
        holder.numberView.setText(flight.optString("flightNumber", ""));
        
        // 航班状态
		holder.statusView.setText(flight.optString("status", ""));
		// Color.parseColor throws IllegalArgumentException on a malformed string. A missing color
		// key falls back to black.
		int color = Color.parseColor(flight.optString("color", "#000000"));
		holder.statusView.setTextColor(color);
		
		if (MyApplication.history.contains(flight.optString("flightID", ""))) {
			holder.attentIcon.setImageResource(R.drawable.favorite_have);
		} else {
			holder.attentIcon.setImageResource(R.drawable.favorite_not);
		}
			
		// Visibility is set both ways on every bind; otherwise a recycled row would keep the
		// previous flight's icon state.
		if (flight.optString("isAttent", "").equalsIgnoreCase("1"))
			holder.attentIcon.setVisibility(View.VISIBLE);
		else
			holder.attentIcon.setVisibility(View.GONE);
			
		// A fresh listener on each bind ties the icon to this row's flight and replaces the
		// listener left by the recycled row.
		holder.attentIcon.setOnClickListener(new FlightAttentClickListener(this, flight));
			
		startDrome = flight.optString("startDrome", "");
		arriveDrome = flight.optString("arriveDrome", "");
		
        //航班详情
        holder.lineLayout.removeAllViews();
        // Stops are rebuilt from scratch on each bind. The layout is cleared first, so a recycled
        // row never shows the old flight's stops.
        ViewGroup parent1 = (ViewGroup) holder.lineLayout;
        JSONArray array = flight.optJSONArray("flightLineList");
        JSONObject obj = null;

        LayoutInflater inflater = (LayoutInflater) context. 
		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A missing flightLineList leaves the stop area empty; the null check sits in the loop
        // condition, so it is tested on every pass.
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                obj = array.getJSONObject(i);
                LinearLayout line = (LinearLayout) inflater.inflate(R.layout.line_item, null);
                TextView lineText = (TextView) line.findViewById(R.id.line_text);
                TextView timeText = (TextView) line.findViewById(R.id.time_text);
                TextView airportText = (TextView) line.findViewById(R.id.airport_text);
                String drome = obj.optString("drome", "");
                airportText.setText(TextTruncator.truncate(drome));
                
                // Only the first and last stops are matched against the dromes. Example: with
                // stops A, B, C where A is startDrome and C is arriveDrome, A shows the planned
                // start, C the planned arrival, and B an orange estimate with its own time.
                if (i == 0 || i == array.length() -1) {
                	if (drome.equals(startDrome)) {
                		setDataNullToZero(flight, lineText, timeText, 0);
					} else if (drome.equals(arriveDrome)) {
						setDataNullToZero(flight, lineText, timeText, 1);
					} else {
                		lineText.setText(R.string.scheduled);
                		String aa = DateUtils.convertDateFormat(obj.optString("time", ""), "yyyy-MM-dd HH:mm", "HH:mm");
                		timeText.setText(aa);
					}
				} else {
					// Each stop view is freshly inflated, so this orange colour never carries over
					// to end stops of another flight.
					lineText.setTextColor(Color.parseColor("#FF9600"));
					lineText.setText(R.string.estimate);
                    String aa = DateUtils.convertDateFormat(obj.optString("time", ""), "yyyy-MM-dd HH:mm", "HH:mm");
                    timeText.setText(aa);
				}
                
                parent1.addView(line);
            } catch (JSONException e) {
                // A bad array entry is logged and skipped; later stops are still added.
                e.printStackTrace();
            }
        }

        return convertView;
    }
    
	/**
	 * 按计划时间显示起飞或到达时间
	 * @param obj 		航班数据
	 * @param tv 		调整的textView
	 * @param timeTv 	统一调整显示时间格式
	 * @param startFlag 0 为起飞，其他为到达
	 * */
    private static void setDataNullToZero(JSONObject obj, TextView tv, TextView timeTv, int startFlag) {
    	// Both branches set the same label and show only the planned time, cut to HH:mm:
    	// planStartTime for the start, planArriveTime otherwise.
    	if (startFlag == 0) {
    		String atcStart1 = obj.optString("startTime", "");
    		String etdStart = obj.optString("predictStartTime", "");
    		String schd = obj.optString("planStartTime", "");
    		
    		// A null label view is allowed, in which case only the time text is written.
    		if (tv != null)
    			tv.setText(R.string.scheduled);
    		
    		String atd = DateUtils.convertDateFormat(schd, "yyyy-MM-dd HH:mm", "HH:mm");
    		timeTv.setText(atd);
    	} else {
			String ata = obj.optString("arriveTime", "");
    		String eta = obj.optString("predictArriveTime", "");
    		String sta = obj.optString("planArriveTime", "");
    		
    		if (tv != null)
    			tv.setText(R.string.scheduled);
    		
    		String aa = DateUtils.convertDateFormat(sta, "yyyy-MM-dd HH:mm", "HH:mm");
    		timeTv.setText(aa);
		}
	}
}
