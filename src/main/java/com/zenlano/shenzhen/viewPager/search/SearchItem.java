/*
 * Search page of the home pager. On first display it looks up the search box and buttons in its
 * inflated layout, attaches one SearchClickListener to every button and SearchKeyListener to the
 * text box. It also reports each display over the socket manager. Both listeners read context,
 * toggleButton and searchInput from it.
 */
package com.zenlano.shenzhen.viewPager.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.viewPager.WeatherHeader;

public final class SearchItem extends WeatherHeader {
	Context context;
	private boolean firstVisible;
	private Button flightButton;
	private Button foodButton;
	LinearLayout toggleButton;
	private Button searchButton;
	EditText searchInput;
	private Button serviceButton;
	private Button shoppingButton;
	private ImageButton scanButton;
	private Button trafficButton;
	private ImageButton voiceButton;
	/**
	 * All widget lookups read this field, which createView sets.
	 */
	private View view;
	View.OnKeyListener keyListener;

	public SearchItem(Context context) {
		this.firstVisible = true;
		// The key listener is made here but attached to searchInput only once initViews has found
		// it.
		this.keyListener = new SearchKeyListener(this);
		this.context = context;
	}

	@Override
	public final void initViews() {
		// Sent on every call, before the first-display check, so each display is reported with the
		// previous maxRetry, and then 201 is stored.
		MyApplication.socketManager.send("03 201 " + DateUtils.nowWithOffset()
				+ " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 201;
		LogUtils.logError("attention", "ViewPagerItemSearch isFirstVisible="
				+ this.firstVisible);
		((HomeActivity) this.context).topLayout.scrollTo(0, 0);
		if (this.firstVisible) {
			LogUtils.logError("attention", "ViewPagerItemSearch" + "ViewPagerItemSearch"
					+ "ViewPagerItemSearch" + "ViewPagerItemSearch");
			if (this.view == null) {
				createView();
			}
			// Cleared so the lookups and listener setup run only once per instance.
			this.firstVisible = !this.firstVisible;
			this.toggleButton = ((LinearLayout) this.view
					.findViewById(R.id.top_header));
			this.searchInput = ((EditText) this.view.findViewById(R.id.et_1));
			this.searchButton = ((Button) this.view.findViewById(R.id.btn_1));
			this.voiceButton = ((ImageButton) this.view
					.findViewById(R.id.btn_voice));
			this.scanButton = ((ImageButton) this.view
					.findViewById(R.id.btn_scan));
			this.flightButton = ((Button) this.view
					.findViewById(R.id.btn_flight));
			this.shoppingButton = ((Button) this.view
					.findViewById(R.id.btn_shopping));
			this.foodButton = ((Button) this.view.findViewById(R.id.btn_food));
			this.serviceButton = ((Button) this.view
					.findViewById(R.id.btn_service));
			this.trafficButton = ((Button) this.view
					.findViewById(R.id.btn_traffic));

			this.searchInput.setOnKeyListener(this.keyListener);

			SearchClickListener listener = new SearchClickListener(this);
			this.toggleButton.setOnClickListener(listener);
			this.searchButton.setOnClickListener(listener);
			this.voiceButton.setOnClickListener(listener);
			this.scanButton.setOnClickListener(listener);
			this.flightButton.setOnClickListener(listener);
			this.shoppingButton.setOnClickListener(listener);
			this.foodButton.setOnClickListener(listener);
			this.serviceButton.setOnClickListener(listener);
			this.trafficButton.setOnClickListener(listener);
		}
	}

	@Override
	public final void initData() {
		// Needs initViews to have run first, since toggleButton and searchInput are null until
		// then.
		AppUtils.hideKeyboard(this.toggleButton);
		this.searchInput.setText("");
	}

	@Override
	public final View createView() {
		view = ((LayoutInflater) context.getSystemService("layout_inflater"))
				.inflate(R.layout.view_pager_item_search, null);
		return view;
	}
}
