/*
 * Shows the details of one flight: onCreate takes the flight id from the launching intent and the
 * user's mobile number from the "user_info" preferences, inflates the detail body into the elastic
 * scroll view, binds every widget, then calls loadFlightDetail to send a "flightDetail" request.
 * The static helpers setDataLoaded, reload, showFlightDetail and removeAttention are the entry
 * points that this package's callback and listener classes use to drive the activity.
 * showFlightDetail fills every widget from the flightInfo field, so that field must already hold
 * the server's detail object when it runs. Following a flight goes through onActivityResult with
 * request code 0, which sends the add-attention request.
 */
package com.zenlano.shenzhen.viewPager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollView;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.util.AppUtils;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Ui.LoadingDialog;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightDetailActivity extends BaseActivity {
	Context context = this;
	String flightId;
	String startDrome;
	String arriveDrome;
	/**
	 * Parsed detail object of the current flight; nothing in this class assigns it, yet
	 * showFlightDetail and onActivityResult dereference it, so it must be set before either runs.
	 */
	JSONObject flightInfo;
	private String userMobile;
	private String userRole;
	private LinearLayout backButton;
	private int requestCode = -1;
	ElasticScrollView scrollView;
	ImageLoader imageLoader;
	/**
	 * Handed to the ImageLoader created in onCreate; the soft references let the VM reclaim cached
	 * bitmaps under memory pressure.
	 */
	private HashMap<String, SoftReference<Bitmap>> imageCache;

	LinearLayout msgLayout;
	LinearLayout eventContainer;

	RelativeLayout flightLineLayout;

	LinearLayout startWeatherLayout;
	LinearLayout arriveWeatherLayout;

	TextView planDateText;
	TextView airlineText;
	TextView flightNumberText;
	TextView startDromeText;
	TextView startTeamText;
	TextView arriveDromeText;
	TextView arriveTeamText;
	TextView planStartTimeText;
	TextView startTimeText;
	TextView planArriveTimeText;
	TextView arriveTimeText;
	TextView startTemText;
	TextView arriveTemText;
	TextView arriveRoadText;
	TextView startRoadText;
	TextView luggageText;
	TextView procedureText;
	TextView msgText;
	TextView statusText;
	TextView titleFlightNumber;
	TextView startTimeLabel;
	TextView arriveTimeLabel;
	TextView startDelayTag;
	TextView arriveDelayTag;
	TextView flightModeText;
	ImageView airlineLogo;
	ImageView startWeatherIcon;
	ImageView arriveWeatherIcon;
	ImageView attentCheckIcon;
	ImageView attentButton;

	/**
	 * Cleared each time loadFlightDetail starts a request, and set again only through
	 * setDataLoaded.
	 */
	boolean dataLoaded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flight_detail);
		// Before the application has initialized, the preferences are not read and the mobile
		// number stays empty.
		if (MyApplication.initialized) {
			SharedPreferences userInfo = getSharedPreferences("user_info", Context.MODE_PRIVATE);
			userMobile = userInfo.getString("userMobile", "");
		} else {
			userMobile = "";
		}
		Log.d("myInfo", "onCreate is running");
		Intent intent = getIntent();
		flightId = intent.getStringExtra("flightId");
		Log.d("myInfo", "dffid-----" + flightId);
		imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
		imageLoader = new ImageLoader(this, null, -1, imageCache);
		scrollView = (ElasticScrollView) findViewById(R.id.scrollView);
		// Inflated with no parent, so the body's views are looked up on body itself rather than
		// through the activity; planDateText, attentCheck, backButton and the title flight number
		// live in the activity layout instead.
		LinearLayout body = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_flight_detail, null);
		scrollView.setInnerView(context, body);
		planDateText = (TextView) findViewById(R.id.planDateText);

		attentCheckIcon = (ImageView) findViewById(R.id.attentCheck);

		attentButton = (ImageView) body.findViewById(R.id.attentButton);

		backButton = (LinearLayout) findViewById(R.id.backButton);
		backButton.setOnClickListener(new FinishClickListener(this));

		titleFlightNumber = (TextView) findViewById(R.id.flightNumberText);

		airlineLogo = (ImageView) body.findViewById(R.id.airlineLogo);
		flightNumberText = (TextView) body.findViewById(R.id.airlineName);
		airlineText = (TextView) body.findViewById(R.id.airlineInfo);

		flightLineLayout = (RelativeLayout) body.findViewById(R.id.flight_line);

		startDromeText = (TextView) body.findViewById(R.id.start_drome);
		startTeamText = (TextView) body.findViewById(R.id.start_team);
		startRoadText = (TextView) body.findViewById(R.id.start_road);
		procedureText = (TextView) body.findViewById(R.id.procedure);
		planStartTimeText = (TextView) body.findViewById(R.id.planStartTime);
		startTimeLabel = (TextView) body.findViewById(R.id.start_time_label);
		startTimeText = (TextView) body.findViewById(R.id.startTime);
		startDelayTag = (TextView) body.findViewById(R.id.start_delay_tag);
		statusText = (TextView) body.findViewById(R.id.status_text);
		arriveDromeText = (TextView) body.findViewById(R.id.arrive_drome);
		arriveTeamText = (TextView) body.findViewById(R.id.arrive_team);
		arriveRoadText = (TextView) body.findViewById(R.id.arrive_road);
		luggageText = (TextView) body.findViewById(R.id.luggage);
		planArriveTimeText = (TextView) body.findViewById(R.id.arrive_planTime);
		arriveTimeLabel = (TextView) body.findViewById(R.id.arrive_time_label);
		arriveTimeText = (TextView) body.findViewById(R.id.arriveTime);
		arriveDelayTag = (TextView) body.findViewById(R.id.arrive_delay_tag);
		msgLayout = (LinearLayout) body.findViewById(R.id.messages);
		flightModeText = (TextView) body.findViewById(R.id.flight_mode);

		startWeatherLayout = (LinearLayout) body.findViewById(R.id.start_weather);
		startWeatherIcon = (ImageView) body.findViewById(R.id.start_weather_icon);
		startTemText = (TextView) body.findViewById(R.id.start_tem);
		arriveWeatherLayout = (LinearLayout) body.findViewById(R.id.arrive_weather);
		arriveWeatherIcon = (ImageView) body.findViewById(R.id.arrive_weather_icon);
		arriveTemText = (TextView) body.findViewById(R.id.arrive_tem);

		// The load starts last, so every view field is bound before any callback can reach
		// showFlightDetail.
		scrollView.setScrollListener(new ActivityScrollListener(this));
		loadFlightDetail(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sends a space-separated message made of the fixed prefix "03 502", the current time from
		// DateUtils.nowWithOffset and the current MyApplication.maxRetry, then resets maxRetry to
		// 502 so the next resume reports 502 unless other code changes it.
		MyApplication.socketManager.send("03 502 " + DateUtils.nowWithOffset() + " "
				+ MyApplication.maxRetry);
		MyApplication.maxRetry = 502;
	}
	
	private void loadFlightDetail(boolean loadingDialog) {
		// The first load shows the loading dialog; reload passes false, so a refresh runs without
		// it.
		if (loadingDialog)
			showDialog(null, getString(R.string.data_loading));
		dataLoaded = false;
		// The request carries a single parameter, flightID, set to the id read from the intent.
		ServerRequest request = new ServerRequest("flightDetail", //
				new String[] { "flightID" }, //
				new String[] { flightId }); //
		request.callback = new FlightDetailCallback(this);
		request.sendPrimary();
	}

	/**
	 * Appends one inflated row per event object to itemBody, each row with a 30dp top margin
	 * converted to pixels by DensityUtil.
	 */
	private void addEventItems(ViewGroup itemBody, JSONArray simpleFlightInfo) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < simpleFlightInfo.length(); i++) {
			try {
				JSONObject flightEvent = simpleFlightInfo.getJSONObject(i);
				RelativeLayout item = (RelativeLayout) inflater.inflate(
						R.layout.detail_item_view, null);
				LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				itemParam.topMargin = DensityUtil.dip2px(context, 30.0F);
				ImageView eventIcon = (ImageView) item.findViewById(R.id.eventIcon);
				TextView eventOccurredTime = (TextView) item.findViewById(R.id.occurredTime);
				String occurredTime = flightEvent.optString("time", "");
				// A time such as "… 14:35" in "yyyy-MM-dd HH:mm" form is shortened to "14:35"; an
				// event with no time shows its icon instead and hides the time view.
				if (occurredTime.length() != 0) {
					String shortTime = DateUtils.convertDateFormat(occurredTime,
							"yyyy-MM-dd HH:mm", "HH:mm");
					eventOccurredTime.setText(shortTime);
				} else {
					eventIcon.setVisibility(View.VISIBLE);
					eventOccurredTime.setVisibility(View.GONE);
				}
				TextView eventTitle = (TextView) item.findViewById(R.id.event_title);
				eventTitle.setText(flightEvent.optString("data", ""));
				TextView eventType = (TextView) item.findViewById(R.id.event_type);
				eventType.setText(flightEvent.optString("type", ""));
				itemBody.addView(item, itemParam);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	// The static helpers below are called from the listener and callback classes of this package.

	static void removeAttention(FlightDetailActivity activity, String flightId) {
		// Shows the loading dialog, then sends the delete-attention request;
		// AttentionRemoveCallback receives the activity and the flight id.
		LoadingDialog.show(activity);
		ServerRequest request = RequestFactory.delAttention(flightId);
		request.callback = new AttentionRemoveCallback(activity, flightId);
		request.sendPrimary();
	}

	static void setDataLoaded(FlightDetailActivity activity) {
		activity.dataLoaded = true;
	}

	static void reload(FlightDetailActivity activity) {
		activity.loadFlightDetail(false);
	}

	/**
	 * Copies flightInfo into the route strip, follow button, airline logo, departure and arrival
	 * blocks, weather, message and event sections, in that order; keys that are missing fall back
	 * to "--" or an empty string.
	 */
	static void showFlightDetail(FlightDetailActivity activity) {
		activity.startDrome = activity.flightInfo.optString("startDrome", "--");
		activity.arriveDrome = activity.flightInfo.optString("arriveDrome", "--");
		JSONArray flightLines = activity.flightInfo.optJSONArray("flightLineList");
		// The route strip appears only when the line list has more than two stops, that is, at
		// least one intermediate stop; with two or fewer it is hidden.
		if (flightLines != null && flightLines.length() > 2) {
			activity.flightLineLayout.setVisibility(View.VISIBLE);
			LinearLayout lineContainer = (LinearLayout) activity.findViewById(R.id.flight_line_container);
			// Cleared first, so a reload does not append a second copy of the stops.
			lineContainer.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) activity.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			for (int i = 0; i < flightLines.length(); i++) {
				try {
					JSONObject flightLine = flightLines.getJSONObject(i);
					LinearLayout lineItem = (LinearLayout) inflater.inflate(R.layout.flight_line_item, null);
					TextView lineTimeLabel = (TextView) lineItem.findViewById(R.id.line_time_label);
					TextView lineTime = (TextView) lineItem.findViewById(R.id.line_time);
					TextView lineDrome = (TextView) lineItem.findViewById(R.id.line_drome);
					String drome = flightLine.optString("drome", "");
					lineDrome.setText(drome);
					lineTimeLabel.setText(R.string.time_label_plan);
					String planStartTime = activity.flightInfo.optString("planStartTime", "");
					// The departure stop shows planned departure, the arrival stop shows planned
					// arrival with the next-day rule, and any other stop shows its own time.
					if (drome.equals(activity.startDrome)) {
						if (planStartTime.length() != 0) {
							lineTime.setText(DateUtils.convertDateFormat(planStartTime,
									"yyyy-MM-dd HH:mm", "HH:mm"));
						}
					} else if (drome.equals(activity.arriveDrome)) {
						String planArriveTime = activity.flightInfo.optString("planArriveTime", "");
						if (planArriveTime.length() != 0) {
							String shortTime = DateUtils.convertDateFormat(planArriveTime,
									"yyyy-MM-dd HH:mm", "HH:mm");
							// When DateUtils.daysBetween of planned departure and planned arrival
							// is positive, the arrival time gets the next-day prefix.
							if (DateUtils.daysBetween(DateUtils.parseDate(planStartTime, "yyyy-MM-dd HH:mm"),
									DateUtils.parseDate(planArriveTime, "yyyy-MM-dd HH:mm")) > 0) {
								lineTime.setText(activity.getString(R.string.next_day_prefix) + shortTime);
							} else {
								lineTime.setText(shortTime);
							}
						} else {
							lineTime.setText("--");
						}
					} else {
						lineTime.setText(DateUtils.convertDateFormat(flightLine.optString("time", ""),
								"yyyy-MM-dd HH:mm", "HH:mm"));
					}
					lineContainer.addView(lineItem);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			ImageView lineArrow = (ImageView) activity.findViewById(R.id.flight_line_arrow);
			// post queues the runnable on the UI thread to run after the current work, once the
			// rows just added can have been laid out.
			lineArrow.post(new ScaledHeightRunnable(activity, lineArrow, lineContainer));
		} else {
			activity.flightLineLayout.setVisibility(View.GONE);
		}
		// The follow button appears only when isAttent is "1", compared case-insensitively; a
		// flight id found in MyApplication.history gets the followed image and the check icon.
		if (activity.flightInfo.optString("isAttent", "").equalsIgnoreCase("1")) {
			activity.attentButton.setVisibility(View.VISIBLE);
			if (MyApplication.history.contains(activity.flightId)) {
				activity.attentCheckIcon.setVisibility(View.VISIBLE);
				activity.attentButton.setImageResource(R.drawable.attented_flight_detail);
			} else {
				activity.attentButton.setImageResource(R.drawable.add_attent_flight_detail);
			}
		} else {
			activity.attentButton.setVisibility(View.GONE);
		}
		// The click listener is attached even when the button is hidden.
		activity.attentButton.setOnClickListener(new AttentClickListener(activity));
		String logoUrl = activity.flightInfo.optString("airComLogo");
		try {
			Bitmap logo = activity.imageLoader.loadBitmap(logoUrl, new ImageSetCallback(activity));
			// A null bitmap from the loader shows the default logo; if loadBitmap itself throws,
			// the outer catch leaves the logo image unchanged.
			if (logo == null) {
				activity.airlineLogo.setImageResource(R.drawable.airline_logo_default);
			} else {
				try {
					activity.airlineLogo.setImageBitmap(logo);
				} catch (Exception e) {
					activity.airlineLogo.setImageResource(R.drawable.airline_logo_default);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.flightNumberText.setText(activity.flightInfo.optString("flightNumber", ""));
		activity.airlineText.setText(activity.flightInfo.optString("airCom", ""));
		activity.startDromeText.setText(activity.startDrome);
		activity.startTeamText.setText(activity.flightInfo.optString("startTeam", "--"));
		activity.startRoadText.setText(activity.flightInfo.optString("startRoad", "--"));
		activity.procedureText.setText(activity.flightInfo.optString("procedure", "--"));
		activity.titleFlightNumber.setText(activity.flightInfo.optString("flightNumber", ""));
		String planStartTime = activity.flightInfo.optString("planStartTime", "");
		// With no planned departure, planStartTimeText keeps whatever text it had.
		if (planStartTime.length() != 0) {
			String shortPlanStart = DateUtils.convertDateFormat(planStartTime, "yyyy-MM-dd HH:mm", "HH:mm");
			activity.planStartTimeText.setText(shortPlanStart);
		}
		activity.planDateText.setText(DateUtils.convertDateFormat(activity.flightInfo.optString("planStartTime", ""),
				"yyyy-MM-dd HH:mm", "yyyy\u5e74MM\u6708dd\u65e5"));
		String startTime = activity.flightInfo.optString("startTime", "");
		String predictStartTime = activity.flightInfo.optString("predictStartTime", "");
		// Precedence is actual, then predicted, then planned, and the label names which one is
		// shown. The delay tag shows when DateUtils.daysBetween of planned departure and the shown
		// time is positive.
		if (startTime.length() != 0) {
			activity.startTimeLabel.setText(activity.getString(R.string.time_label_actual));
			String shortTime = DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtils.daysBetween(DateUtils.parseDate(planStartTime, "yyyy-MM-dd HH:mm"),
					DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm")) > 0) {
				activity.startDelayTag.setVisibility(View.VISIBLE);
			} else {
				activity.startDelayTag.setVisibility(View.GONE);
			}
			activity.startTimeText.setText(shortTime);
		} else if (predictStartTime.length() != 0) {
			activity.startTimeLabel.setText(activity.getString(R.string.time_label_predict));
			String shortTime = DateUtils.convertDateFormat(predictStartTime, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtils.daysBetween(DateUtils.parseDate(planStartTime, "yyyy-MM-dd HH:mm"),
					DateUtils.parseDate(predictStartTime, "yyyy-MM-dd HH:mm")) > 0) {
				activity.startDelayTag.setVisibility(View.VISIBLE);
			} else {
				activity.startDelayTag.setVisibility(View.GONE);
			}
			activity.startTimeText.setText(shortTime);
		} else {
			activity.startTimeLabel.setText(activity.getString(R.string.time_label_plan));
			String shortTime = DateUtils.convertDateFormat(planStartTime, "yyyy-MM-dd HH:mm", "HH:mm");
			activity.startTimeText.setText(shortTime);
		}
		// A missing color key falls back to #258400.
		activity.statusText.setTextColor(Color.parseColor(activity.flightInfo.optString("color", "#258400")));
		activity.statusText.setText(activity.flightInfo.optString("status", ""));
		activity.arriveDromeText.setText(activity.arriveDrome);
		activity.arriveTeamText.setText(activity.flightInfo.optString("arriveTeam", "--"));
		activity.arriveRoadText.setText(activity.flightInfo.optString("arriveRoad", "--"));
		activity.luggageText.setText(activity.flightInfo.optString("luggage", "--"));
		String planArriveTime = activity.flightInfo.optString("planArriveTime", "");
		// Same next-day rule as the route strip: a positive daysBetween of planned departure and
		// planned arrival adds the prefix.
		if (planArriveTime.length() != 0) {
			String shortPlanArrive = DateUtils.convertDateFormat(planArriveTime, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtils.daysBetween(DateUtils.parseDate(planStartTime, "yyyy-MM-dd HH:mm"),
					DateUtils.parseDate(planArriveTime, "yyyy-MM-dd HH:mm")) > 0) {
				activity.planArriveTimeText.setText(activity.getString(R.string.next_day_prefix) + shortPlanArrive);
			} else {
				activity.planArriveTimeText.setText(shortPlanArrive);
			}
		} else {
			activity.planArriveTimeText.setText("--");
		}
		String arriveTime = activity.flightInfo.optString("arriveTime", "");
		String predictArriveTime = activity.flightInfo.optString("predictArriveTime", "");
		// Arrival uses the same actual, predicted, planned precedence as departure, but its delay
		// tag compares against planned departure, and that holds in the planned-only branch too.
		if (arriveTime.length() != 0) {
			activity.arriveTimeLabel.setText(activity.getString(R.string.time_label_actual));
			String shortTime = DateUtils.convertDateFormat(arriveTime, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtils.daysBetween(DateUtils.parseDate(planStartTime, "yyyy-MM-dd HH:mm"),
					DateUtils.parseDate(arriveTime, "yyyy-MM-dd HH:mm")) > 0) {
				activity.arriveDelayTag.setVisibility(View.VISIBLE);
			} else {
				activity.arriveDelayTag.setVisibility(View.GONE);
			}
			activity.arriveTimeText.setText(shortTime);
		} else if (predictArriveTime.length() != 0) {
			activity.arriveTimeLabel.setText(activity.getString(R.string.time_label_predict));
			String shortTime = DateUtils.convertDateFormat(predictArriveTime, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtils.daysBetween(DateUtils.parseDate(planStartTime, "yyyy-MM-dd HH:mm"),
					DateUtils.parseDate(predictArriveTime, "yyyy-MM-dd HH:mm")) > 0) {
				activity.arriveDelayTag.setVisibility(View.VISIBLE);
			} else {
				activity.arriveDelayTag.setVisibility(View.GONE);
			}
			activity.arriveTimeText.setText(shortTime);
		} else {
			activity.arriveTimeLabel.setText(activity.getString(R.string.time_label_plan));
			String shortTime = DateUtils.convertDateFormat(planArriveTime, "yyyy-MM-dd HH:mm", "HH:mm");
			if (DateUtils.daysBetween(DateUtils.parseDate(planStartTime, "yyyy-MM-dd HH:mm"),
					DateUtils.parseDate(planArriveTime, "yyyy-MM-dd HH:mm")) > 0) {
				activity.arriveDelayTag.setVisibility(View.VISIBLE);
			} else {
				activity.arriveDelayTag.setVisibility(View.GONE);
			}
			activity.arriveTimeText.setText(shortTime);
		}
		// The check icon made visible for followed flights opens the SMS share listener.
		activity.attentCheckIcon.setOnClickListener(new SmsShareClickListener(activity));
		JSONArray msgCounts = activity.flightInfo.optJSONArray("msgList");
		if (msgCounts != null && msgCounts.length() != 0) {
			activity.msgLayout.setVisibility(View.VISIBLE);
			activity.msgText = (TextView) activity.findViewById(R.id.msg_text);
			activity.msgText.setText(String.valueOf(msgCounts.optInt(0)));
		}
		activity.flightModeText.setText(activity.flightInfo.optString("flightMode", "--"));
		// An empty weather code hides that airport's weather block; the icon is then looked up by
		// the name prefix plus the code.
		String startWeather = activity.flightInfo.optString("startWeather", "");
		if (startWeather.equals("")) {
			activity.startWeatherLayout.setVisibility(View.GONE);
		}
		int startWeatherRes = AppUtils.getResourceId("icon_weather_flight_detail_" + startWeather);
		activity.startWeatherIcon.setImageResource(startWeatherRes);
		activity.startTemText.setText(activity.flightInfo.optString("startTem", ""));
		String arriveWeather = activity.flightInfo.optString("arriveWeather", "");
		if (arriveWeather.equals("")) {
			activity.arriveWeatherLayout.setVisibility(View.GONE);
		}
		int arriveWeatherRes = AppUtils.getResourceId("icon_weather_flight_detail_" + arriveWeather);
		activity.arriveWeatherIcon.setImageResource(arriveWeatherRes);
		activity.arriveTemText.setText(activity.flightInfo.optString("arriveTem", ""));
		activity.startWeatherLayout.setOnClickListener(new StartWeatherClickListener(activity));
		activity.arriveWeatherLayout.setOnClickListener(new ArriveWeatherClickListener(activity));
		// The message bar shows the first message's "msg" text; only when the list has more than
		// one message does the bar become clickable to open the full list.
		JSONArray messages = activity.flightInfo.optJSONArray("msgList");
		if (messages != null && messages.length() != 0) {
			try {
				activity.msgLayout.setVisibility(View.VISIBLE);
				activity.msgText = (TextView) activity.findViewById(R.id.msg_text);
				activity.msgText.setText(messages.getJSONObject(0).optString("msg", ""));
				if (messages.length() > 1) {
					activity.msgLayout.setOnClickListener(new MessageListClickListener(activity, messages));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			activity.msgLayout.setVisibility(View.GONE);
		}
		// The event section is rebuilt from scratch on each call and hidden when the list is
		// missing or empty.
		RelativeLayout eventLayout = (RelativeLayout) activity.findViewById(R.id.event_layout);
		JSONArray events = activity.flightInfo.optJSONArray("eventList");
		if (events != null && events.length() != 0) {
			eventLayout.setVisibility(View.VISIBLE);
			activity.eventContainer = (LinearLayout) activity.findViewById(R.id.event_container);
			activity.eventContainer.removeAllViews();
			activity.addEventItems(activity.eventContainer, events);
			ImageView eventArrow = (ImageView) activity.findViewById(R.id.event_arrow);
			// The arrow's height is set 100 ms later, giving the newly added event rows time to be
			// laid out.
			eventArrow.postDelayed(new ImageHeightSetter(activity, eventArrow), 100L);
		} else {
			eventLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Only a successful result for request code 0 acts: it reads userRole from the returned intent
	 * and sends the add-attention request with the current flight's id, that role and the stored
	 * mobile number.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				userRole = data.getStringExtra("userRole");
				final JSONObject flightConfig = flightInfo;
				String flightId = flightConfig.optString("flightID", "");
				String role = userRole;
				String mobile = userMobile;
				LoadingDialog.show(FlightDetailActivity.this);
				ServerRequest request = RequestFactory.addAttention(flightId, role,
						mobile);
				// The callback gets the same flightInfo object that supplied the id.
				request.callback = new AttentionAddCallback(this, flightConfig);
				request.sendPrimary();
			}
		}
	}
}
