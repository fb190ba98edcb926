/*
 * Builds one life-index item per JSON object on the shared city item layout. It writes indexName
 * and indexStr into the two text views and picks a rating image from indexIcon.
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

public final class WeatherIndexAdapter extends ArrayAdapter<JSONObject> {

	public WeatherIndexAdapter(Context context, List<JSONObject> objects) {
		super(context, 0, objects);
		this.context = context;
		this.items = objects;
	}
	
	private Context context;
	private List<JSONObject> items;
	private ImageView iconView;
	private TextView indexNameView;
	private TextView indexValueView;
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.weather_city_item, null);
		}
		// Read straight from the constructor list, so position must be within its size.
		JSONObject message = items.get(position);
		iconView = (ImageView) view.findViewById(R.id.weather_city_icon);
		indexNameView = (TextView) view.findViewById(R.id.item_name);
		indexValueView = (TextView) view.findViewById(R.id.weather_city_temperature);
		
		// Values 1 to 4 pick the weather_life_index_good, _normal, _bad and _no drawables. A value
		// of 0, a missing key or any other value sets none, so a recycled item keeps its former
		// image.
		switch (message.optInt("indexIcon", 0)) {
		case 1:		iconView.setImageResource(R.drawable.weather_life_index_good);		break;
		case 2:		iconView.setImageResource(R.drawable.weather_life_index_normal);	break;
		case 3:		iconView.setImageResource(R.drawable.weather_life_index_bad);		break;
		case 4:		iconView.setImageResource(R.drawable.weather_life_index_no);		break;
		default:	break;
		}
		indexNameView.setText(message.optString("indexName", ""));
		indexValueView.setText(message.optString("indexStr", ""));
		return view;
	}
	
}
