/*
 * Renders each forecast day's JSON as one item of the forecast strip, borrowing the city item
 * layout. Its name text view holds the date, its icon comes from weatherIcon, and its lower text
 * shows the min and max temperature. WeatherHandler clears and refills the adapter with
 * ArrayAdapter's clear and add after each successful load.
 */
package com.zenlano.shenzhen.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;

import java.util.List;

import org.json.JSONObject;

public final class WeatherForecastAdapter extends ArrayAdapter<JSONObject> {

	/**
	 * The 0 resource id goes unused: getView inflates its own layout and does not call the base
	 * getView.
	 */
	public WeatherForecastAdapter(Context context, List<JSONObject> objects) {
		super(context, 0, objects);
		this.context = context;
		this.items = objects;
	}
	
	private Context context;
	private List<JSONObject> items;
	/**
	 * Overwritten on every getView call; they refer to whichever row was bound last.
	 */
	private ImageView iconView;
	private TextView dateView;
	private TextView temperatureView;
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only a null convertView triggers inflation; a recycled view keeps its old contents until
		// the setters below overwrite them.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.weather_city_item, null);
		}
		// position must be below the list's size, or get throws IndexOutOfBoundsException.
		JSONObject message = items.get(position);
		iconView = (ImageView) view.findViewById(R.id.weather_city_icon);
		dateView = (TextView) view.findViewById(R.id.item_name);
		temperatureView = (TextView) view.findViewById(R.id.weather_city_temperature);
		
		// optInt accepts a number or a numeric string and returns 0 for a missing or unparseable
		// key, so such a day shows weather_icon_0, while 12 shows weather_icon_12.
		switch (message.optInt("weatherIcon", 0)) {
		case 0: 	iconView.setImageResource(R.drawable.weather_icon_0);	break;
		case 1: 	iconView.setImageResource(R.drawable.weather_icon_1);	break;
		case 2: 	iconView.setImageResource(R.drawable.weather_icon_2);	break;
		case 3:		iconView.setImageResource(R.drawable.weather_icon_3);	break;
		case 4:		iconView.setImageResource(R.drawable.weather_icon_4);	break;
		case 5:		iconView.setImageResource(R.drawable.weather_icon_5);	break;
		case 6:		iconView.setImageResource(R.drawable.weather_icon_6);	break;
		case 7:		iconView.setImageResource(R.drawable.weather_icon_7);	break;
		case 8:		iconView.setImageResource(R.drawable.weather_icon_8);	break;
		case 9:		iconView.setImageResource(R.drawable.weather_icon_9);	break;
		case 10:	iconView.setImageResource(R.drawable.weather_icon_10);	break;
		case 11:	iconView.setImageResource(R.drawable.weather_icon_11);	break;
		case 12:	iconView.setImageResource(R.drawable.weather_icon_12);	break;
		case 13:	iconView.setImageResource(R.drawable.weather_icon_13);	break;
		case 14:	iconView.setImageResource(R.drawable.weather_icon_14);	break;
		case 15:	iconView.setImageResource(R.drawable.weather_icon_15);	break;
		case 16:	iconView.setImageResource(R.drawable.weather_icon_16);	break;
		case 17:	iconView.setImageResource(R.drawable.weather_icon_17);	break;
		case 18:	iconView.setImageResource(R.drawable.weather_icon_18);	break;
		case 19:	iconView.setImageResource(R.drawable.weather_icon_19);	break;
		case 20:	iconView.setImageResource(R.drawable.weather_icon_20);	break;
		case 21:	iconView.setImageResource(R.drawable.weather_icon_21);	break;
		case 22:	iconView.setImageResource(R.drawable.weather_icon_22);	break;
		case 23:	iconView.setImageResource(R.drawable.weather_icon_23);	break;
		case 24:	iconView.setImageResource(R.drawable.weather_icon_24);	break;
		case 25:	iconView.setImageResource(R.drawable.weather_icon_25);	break;
		case 26:	iconView.setImageResource(R.drawable.weather_icon_26);	break;
		case 27:	iconView.setImageResource(R.drawable.weather_icon_27);	break;
		case 28:	iconView.setImageResource(R.drawable.weather_icon_28);	break;
		case 29:	iconView.setImageResource(R.drawable.weather_icon_29);	break;
		case 30:	iconView.setImageResource(R.drawable.weather_icon_30);	break;
		case 31:	iconView.setImageResource(R.drawable.weather_icon_31);	break;
		case 32:	iconView.setImageResource(R.drawable.weather_icon_32);	break;
		case 53:	iconView.setImageResource(R.drawable.weather_icon_53);	break;
		// Codes 33 to 52, anything above 53 and anything below 0 reach here and set nothing,
		// leaving a reused row's earlier icon.
		default:	break;
		}
		// With no date key the label is empty rather than null.
		dateView.setText(message.optString("date", ""));
		// Built as min, slash, max: "-3" and "4" yield "-3 / 4".
		temperatureView.setText(message.optString("minTEM", "") + " / " + message.optString("maxTEM", ""));
		return view;
	}
	
}
