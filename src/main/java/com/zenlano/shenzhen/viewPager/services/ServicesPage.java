/*
 * Services page shown inside HomeActivity; context must be a HomeActivity, because initViews casts
 * it to reach topLayout. Each initViews call resets that layout's scroll. The first call also
 * builds the view and list, and every call then requests the service list. ServicesCallback fills
 * groupTitles and groupItems from the reply for ServicesListAdapter to show. createView must run
 * before the view lookups, and initViews calls it when rootView3 is null. Tapping a child entry
 * opens a screen chosen by the entry's url field.
 */
package com.zenlano.shenzhen.viewPager.services;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.viewPager.WeatherHeader;
import com.zenlano.shenzhen.viewPager.services.html.ShowHtmlActivity;
import com.zenlano.shenzhen.viewPager.services.lost.LostShowActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ServicesPage extends WeatherHeader implements
		OnChildClickListener, OnGroupClickListener {

	private View rootView3;
	private LayoutInflater inflater;
	/**
	 * Stays true until the first initViews. It gates the one-time setup, so listeners are not
	 * attached again on later calls.
	 */
	private boolean firstVisible = true;

	private LinearLayout headerLayout;
	private ImageView searchButton;

	ServicesListAdapter adapter;
	ExpandableListView listView;
	/**
	 * Parallel lists: title i names the group whose entries are at index i of groupItems.
	 * ServicesCallback adds to and clears both together, so they stay the same length.
	 */
	ArrayList<String> groupTitles = new ArrayList<String>();
	ArrayList<JSONArray> groupItems = new ArrayList<JSONArray>();
	/**
	 * Bitmap cache handed to the adapter's ImageLoader. Values are soft references, so the garbage
	 * collector may reclaim the bitmaps.
	 */
	HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
	Context context;

	private ServicesClickListener clickHandler;

	public ServicesPage(Context context) {
		this.context = context;
	}

	@Override
	public void initViews() {

		// Sends a line built from DateUtils.nowWithOffset() and the current MyApplication.maxRetry
		// through the shared socket manager; maxRetry is then set to 301.
		MyApplication.socketManager.send("03 301 "
				+ DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 301;

		LogUtils.logError("attention", "ViewPagerItemServices isFirstVisible="
				+ firstVisible);
		((HomeActivity) context).topLayout.scrollTo(0, 0);

		if (firstVisible) {
			if (rootView3 == null) {
				createView();
			}
			// Flipped right after the view exists, so this block runs only on the first call.
			firstVisible = !firstVisible;
			headerLayout = (LinearLayout) rootView3
					.findViewById(R.id.viewpager_item_head_layout);
			searchButton = (ImageView) rootView3
					.findViewById(R.id.viewpager_item_edit);
			// The adapter is created once, with this page as both the child and the group click
			// listener.
			if (listView == null) {
				listView = (ExpandableListView) rootView3
						.findViewById(R.id.services_listview);
				adapter = new ServicesListAdapter(this, context);
				listView.setAdapter(adapter);
				listView.setOnChildClickListener(this);
				listView.setOnGroupClickListener(this);
			}

			// 初始化普通控件消息处理器
			clickHandler = new ServicesClickListener(this);
			// 头部layout设置点击响应
			headerLayout.setOnClickListener(clickHandler);
			// ================添加搜索按钮===================
			searchButton.setOnClickListener(clickHandler);
		}
		// The dialog and request run on every call, not just the first, so each visit reloads the
		// list. ServicesCallback closes the dialog through the static dismissProgress.
		showProgress(context, context.getString(R.string.server_progress_message));
		ServerRequest req = RequestFactory.serverList();
		req.callback = new ServicesCallback(this);
		req.sendPrimary();

	}

	@Override
	public void initData() {
	}

	@Override
	public View createView() {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView3 = inflater.inflate(R.layout.viewpager_item_services, null);
		return rootView3;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning false leaves the list to expand or collapse the group as usual.
		return false;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		JSONObject json = adapter.getChildJson(groupPosition, childPosition);
		String url = json.optString("url");
		// Entries with an empty or missing url do nothing when tapped.
		if (url != null && !url.equals("")) {
			// Two fixed values open native query screens and "app:lost" the lost and found. Any
			// other non-empty url goes to ShowHtmlActivity with the entry's name and url.
			if (url.equals("app:HKHZHD")) {
				Intent intent = new Intent(context, Hkhdcx.class);
				context.startActivity(intent);
			} else if (url.equals("app:HYGSHD")) {
				Intent intent = new Intent(context, Hygscx.class);
				context.startActivity(intent);
			} else if (url.equals("app:lost")) {
				context.startActivity(new Intent(context, LostShowActivity.class));
			} else {
				Intent intent = new Intent(context, ShowHtmlActivity.class);
				intent.putExtra("html_name", json.optString("name", ""));
				intent.putExtra("html_url", json.optString("url", ""));
				context.startActivity(intent);
			}
		}
		// Returns false whether or not a screen was opened.
		return false;
	}
	
	
}
