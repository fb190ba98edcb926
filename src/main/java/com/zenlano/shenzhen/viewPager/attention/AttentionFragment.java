/*
 * A pager page that shows the user's followed flights in a pull-to-refresh XListView, with a
 * separate empty-state layout. initViews builds the view and wires its listeners only once,
 * guarded by firstVisible, and then starts a refresh. Every call also loads weather, binds the
 * search button and requests the followed-flight list. updateWeatherView is what sends that list
 * request, and RefreshFlightCallback fills the adapter from the reply. The helper listeners reach
 * back into the package-private fields context, adapter, listView, emptyLayout, loadState and
 * queryKey.
 */
package com.zenlano.shenzhen.viewPager.attention;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.xListView.XListView;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.viewPager.WeatherHeader;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public final class AttentionFragment extends WeatherHeader {
	private View rootView2;
	/**
	 * Set to 1 by a pull refresh; a load-more while it is 0 or less is stopped at once.
	 */
	int loadState;
	private final int refreshInterval = 30000;
	private int pageIndex = 0;
	private Timer timer;
	private TimerTask timerTask;
	private boolean firstVisible = true;
	LinearLayout emptyLayout;
	private LinearLayout firstLayout, secondLayout;
	private RelativeLayout headerLayout;
	private LinearLayout toggleLayout;
	private LinearLayout weatherLayout;
	private ImageView searchImage;
	private TextView searchButton;

	private AttentionClickListener clickListener;
	/**
	 * Static, so it is shared by every instance. A pull refresh sets it to true and an accepted
	 * load-more sets it to false.
	 */
	public static boolean isRefreshing;
	String queryKey = "";
	Context context;

	public AttentionFragment(Context context) {
		this.context = context;
	}

	@Override
	public void initViews() {
		// The message carries maxRetry's value from before the reassignment below, so these two
		// lines must stay in this order.
		MyApplication.socketManager.send("03 504 " + DateUtils.nowWithOffset()
				+ " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 504;

		LogUtils.logError("attention", "ViewPagerItemAttention isFirstVisible="
				+ firstVisible);
		((HomeActivity)context).topLayout.scrollTo(0,0);
		// Views and listeners are set up only on the first call. firstVisible is flipped so later
		// calls skip straight to weather and the list request.
		if (firstVisible) { // 初始化
			LogUtils.logError("attention",
					"ViewPagerItemAttentionViewPagerItemAttentionViewPagerItemAttention");
			if (rootView2 == null) {
				rootView2 = createView();
			}
			firstVisible = !firstVisible;
			toggleLayout = (LinearLayout) rootView2
					.findViewById(R.id.toggle_layout);
			emptyLayout = (LinearLayout) rootView2
					.findViewById(R.id.empty_layout);
			firstLayout = (LinearLayout) rootView2
					.findViewById(R.id.first_layout);
			secondLayout = (LinearLayout) rootView2
					.findViewById(R.id.second_layout);
			headerLayout = (RelativeLayout) rootView2
					.findViewById(R.id.header_layout);
			weatherLayout = (LinearLayout) rootView2
					.findViewById(R.id.weather_layout);
			searchImage = (ImageView) rootView2.findViewById(R.id.search_image);
			clickListener = new AttentionClickListener(this);
			toggleLayout.setOnClickListener(clickListener);
			weatherLayout.setOnClickListener(clickListener);
			searchImage.setOnClickListener(clickListener);
			listView = (XListView) rootView2.findViewById(R.id.flight_list_view);
			adapter = new FlightListAdapter(context, new ArrayList<JSONObject>());
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new FlightItemClickListener(this));
			listView.setOnItemLongClickListener(new FlightItemLongClickListener(this));
			listView.setOnScrollListener(new ListScrollListener(this));
			// Load-more is turned off, so the list is only ever refreshed as a whole.
			listView.setPullLoadEnable(false);
			listView.setXListViewListener(new XListRefreshListener(this));
			listView.startRefresh();
		}
		// The steps from here run on every call: the search button gets a new listener each time,
		// and the followed-flight list is requested again.
		loadWeather();
		// 航班view
		searchButton = (TextView) rootView2.findViewById(R.id.search_button);
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		updateWeatherView();
	}

	@Override
	public void initData() {
		// Cancels and drops any timer and its task, so no scheduled work outlives this call.
		if (timer != null) {
			timer.cancel();
			timer = null;
			timerTask = null;
		}
	}

	@Override
	public View createView() {
		// Inflates the page layout with no parent and stores it in rootView2, which initViews
		// reuses after the first call.
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView2 = mInflater.inflate(R.layout.viewpager_attention, null);
		return rootView2;
	}

	FlightListAdapter adapter;
	XListView listView;

	// 请求关注航班列表
	void updateWeatherView() {
		// Requests the followed-flight list, not weather. RefreshFlightCallback then stops the
		// refresh indicators and rebuilds the adapter.
		ServerRequest serverRequest = RequestFactory.attentionFlightV1();
		serverRequest.callback = new RefreshFlightCallback(this);
		serverRequest.sendPrimary();
	}
}
