/*
 * Builds one pager page per flight JSON object up front and serves those fixed views to a
 * ViewPager. The constructor creates an ImageLoader over a shared soft-reference bitmap cache,
 * then populateViews inflates each page, fills airline, route, status and time fields, and
 * attaches a FlightClickListener. instantiateItem and destroyItem only add and remove the prebuilt
 * views, so page count and content stay fixed after construction.
 */
package com.zenlano.shenzhen.viewPager.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.util.TextTruncator;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class HomeViewPagerAdapter extends PagerAdapter
{
	Context context;
	/**
	 * Prebuilt page views indexed by position, filled once in the constructor.
	 */
	private ArrayList<View> pageViews;
	/**
	 * Bitmap cache keyed by string and handed to ImageLoader; soft references let the garbage
	 * collector clear entries.
	 */
	private HashMap<String, SoftReference<Bitmap>> bitmapCache;
	private ImageLoader imageLoader;

	public HomeViewPagerAdapter(Context context, ArrayList<JSONObject> arrayList) {
		this.context = context;
		pageViews = new ArrayList<View>();
		// LinkedHashMap keeps cache entries in insertion order.
		bitmapCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		imageLoader = new ImageLoader(context, null, -1, bitmapCache);
		populateViews(arrayList);
	}

	private void populateViews(ArrayList<JSONObject> info_list) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view;
		JSONObject info;
		ImageView logo;
		ImageView leftD, rightD;
		TextView dateView, airComView, flightIdView, startDromeView, arriveDromeView, statusView, pushMsgView;
		ImageView pushImage;
		TextView startTimeView, arriveTimeView, startTimeTypeView, arriveTimeTypeView;
		
		// An empty list yields zero pages.
		for (int i = 0; i < info_list.size(); i++) {
			view = mInflater.inflate(R.layout.home_view_pager_item, null);
			info = info_list.get(i);
			logo = (ImageView) view.findViewById(R.id.schedule_itme_logo);
			leftD = (ImageView) view.findViewById(R.id.item_divider_left);
			rightD = (ImageView) view.findViewById(R.id.item_divider_right);
			dateView = (TextView) view.findViewById(R.id.schedule_item_datetime);
			airComView = (TextView) view.findViewById(R.id.schedule_item_aircom);
			flightIdView = (TextView) view.findViewById(R.id.schedule_item_flightid);
			startDromeView = (TextView) view.findViewById(R.id.schedule_item_startdrome);
			arriveDromeView = (TextView) view.findViewById(R.id.schedule_item_arrivedrome);
			statusView = (TextView) view.findViewById(R.id.schedule_item_status);
			pushImage = (ImageView) view.findViewById(R.id.schedule_push_img);
			pushMsgView = (TextView) view.findViewById(R.id.schedule_push_msg);

			// The first page hides its left divider and the last its right, so with one flight
			// both are hidden.
			if (i == 0) {
				leftD.setVisibility(View.GONE);
			}

			if (i == info_list.size() - 1) {
				rightD.setVisibility(View.GONE);
			}

			String logoUrl = info.optString("airComLogo");

			try {
				// A non-null return is shown directly; on null the default image is set and
				// ImageLoadCallback may replace it later.
				Bitmap bitmap = imageLoader.loadBitmap(logoUrl, new ImageLoadCallback(this, logo));

				if (bitmap == null) {
					logo.setImageResource(R.drawable.img_load_default);
				} else {
					try {
						logo.setImageBitmap(bitmap);
					} catch (Exception e) {
						logo.setImageResource(R.drawable.img_load_default);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			airComView.setText(info.optString("airCom", ""));
			flightIdView.setText(info.optString("flightNumber", ""));
			startDromeView.setText(TextTruncator.truncate(info.optString("startDrome", "")));
			arriveDromeView.setText(TextTruncator.truncate(info.optString("arriveDrome", "")));
			statusView.setText(info.optString("status", ""));
			// A missing color defaults to #000000, black.
			statusView.setTextColor(Color.parseColor(info.optString("color", "#000000")));
			
			// An empty or absent pushMsg switches to the no-message icon and a fixed placeholder
			// text.
			if (info.optString("pushMsg", "").length() != 0) {
				pushMsgView.setText(info.optString("pushMsg", ""));
			} else {
				pushImage.setImageResource(R.drawable.img_home_message_false);
				pushMsgView.setText("暂无航班消息提醒");
			}

			startTimeTypeView = (TextView) view.findViewById(R.id.schedule_item_planstart_time_type);
			startTimeView = (TextView) view.findViewById(R.id.schedule_item_planstart_time);
			String actualStartTime = info.optString("startTime", "");
			String predictStartTime = info.optString("predictStartTime", "");
			String planStartTime = info.optString("planStartTime", "");

			// Departure prefers actual, then predicted, then planned time, with a one-character
			// label marking which; e.g. with startTime empty and predictStartTime set, the label
			// becomes 预 and the predicted time shows as HH:mm.
			if (actualStartTime.length() != 0) {
				startTimeTypeView.setText("实");
				startTimeView.setText(DateUtils.convertDateFormat(actualStartTime, "yyyy-MM-dd HH:mm", "HH:mm"));
			} else if (predictStartTime.length() != 0) {
				startTimeTypeView.setText("预");
				startTimeView.setText(DateUtils.convertDateFormat(predictStartTime, "yyyy-MM-dd HH:mm", "HH:mm"));
			} else {
				startTimeTypeView.setText("计");
				startTimeView.setText(DateUtils.convertDateFormat(planStartTime, "yyyy-MM-dd HH:mm", "HH:mm"));
			}

			// The date line always uses the planned start time, whichever time is shown above.
			dateView.setText(DateUtils.toChineseDate(planStartTime, "yyyy-MM-dd HH:mm", "MM-dd"));

			arriveTimeTypeView = (TextView) view.findViewById(R.id.schedule_item_planarrive_time_type);
			arriveTimeView = (TextView) view.findViewById(R.id.schedule_item_planarrive_time);
			String actualArriveTime = info.optString("arriveTime", "");
			String predictArriveTime = info.optString("predictArriveTime", "");
			String planArriveTime = info.optString("planArriveTime", "");
			
			// Arrival uses the same actual, predicted, planned order as departure.
			if (actualArriveTime.length() != 0) {
				arriveTimeTypeView.setText("实");
				arriveTimeView.setText(DateUtils.convertDateFormat(actualArriveTime, "yyyy-MM-dd HH:mm", "HH:mm"));
			} else if (predictArriveTime.length() != 0) {
				arriveTimeTypeView.setText("预");
				arriveTimeView.setText(DateUtils.convertDateFormat(predictArriveTime, "yyyy-MM-dd HH:mm", "HH:mm"));
			} else {
				arriveTimeTypeView.setText("计");
				arriveTimeView.setText(DateUtils.convertDateFormat(planArriveTime, "yyyy-MM-dd HH:mm", "HH:mm"));
			}

			// Each page's click opens the detail for its own flight object.
			view.setOnClickListener(new FlightClickListener(this, info));
			pageViews.add(view);
		}
	}

	/**
	 * Removes the prebuilt view at position; it stays in pageViews for reuse.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(pageViews.get(position));
	}

	public void finishUpdate(View arg0) {
		// 这个方法体为空
	}

	public int getCount() {
		return pageViews.size();
	}

	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(pageViews.get(position), 0);
		return pageViews.get(position);
	}

	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		// 这个方法体也为空
	}

	/**
	 * Returning null saves no pager state, matching the empty restoreState.
	 */
	public Parcelable saveState() {
		return null;
	}

	public void startUpdate(View arg0) {
		// 这个方法体也为空
	}
}
