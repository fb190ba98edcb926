/*
 * One pager page that lists lost items for a date, keyword and service type, loaded page by page
 * by a background LostListTask. createLayout must run before bindContent, because bindContent uses
 * listView. bindContent sets up the handler, adapter and list listeners only on its first call and
 * starts the first load; bindExtra restarts a search from page 1. loadPage runs the task on a new
 * thread, and LostPageHandler later appends the results, advances nextPage and clears loading.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.LostListTask;
import com.zenlano.shenzhen.viewPager.LinearPageItem;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class LostListPage extends LinearPageItem {
	
	LinearLayout emptyLayout;		// 没有查询结果的布局
	LinearLayout keywordEmptyLayout;	// 关键词查询为空布局
	
	private int serviceType;
	private HashMap<String, SoftReference<Bitmap>> imageCache;	// 图片缓存

	/**
	 * Blocks a second page request while one runs; LostPageHandler clears it when results arrive,
	 * and a new search in bindExtra clears it to run at once.
	 */
	boolean loading;		// 是否在读取该页
	LostListTask loader;		// 失物读取线程
	
	String keyword;		// 关键词搜索
	private String date;			// 待读取日期
	Context context;		// 上下文
	Handler handler;		// 消息处理器
	private boolean firstLoad = true;
	private TypeClickListener actionListener;
	public ListView listView;
	boolean atBottom;				// 是否滚动到列表底部
	LostItemAdapter adapter;
	
	/**
	 * Page number passed to the next task. It starts at 1 and is replaced by loader.nextPage after
	 * each non-empty result; PhotoScrollListener loads more only while it is above 0.
	 */
	int nextPage = 1;			// 要读取的页码
	PopupWindow popup;
	
	/**
	 * Phone text from the latest result; bindContent writes it to the activity's phone field again
	 * each time the page is bound.
	 */
	String resultTitle;			// 查询结果中的服务电话
	
	public LostListPage(Context context) {
		this.imageCache = new HashMap<String, SoftReference<Bitmap>>();
		this.context = context;
	}


	/**
	 * 载入页面
	 */
	void loadPage() {
		// Setting loading after start still holds, because the reply is handled by a Handler on
		// this same thread, which cannot run until this call returns.
		if (!loading) {
			LostListPage.showProgress(context, context.getString(R.string.loading));
			// The task gets the handler that is current now, so after a later bindExtra its reply
			// reaches a replaced handler and is ignored.
			loader = new LostListTask(handler, context, date, keyword, serviceType,nextPage);		
			new Thread(loader).start();
			loading = true;
		}
	}
	
	
	// 加载页面
	@Override
	public LinearLayout createLayout() {
		// 布局
		LayoutInflater inflator = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = (LinearLayout)inflator.inflate(R.layout.activity_lost_list_page, null);
		listView = (ListView)rootView.findViewById(R.id.shopping_list);
		emptyLayout = (LinearLayout)rootView.findViewById(R.id.empty_result_item);
		keywordEmptyLayout = (LinearLayout)rootView.findViewById(R.id.result_null_item);
		return rootView;
	}
	
	
	
	/**
	 * 点击照片后弹窗对话框
	 */
	protected void showPhotoPopup( AdapterView<?> parent, int position) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.select_dialog_category, null, false);
		popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		RelativeLayout parentLayout = (RelativeLayout)view.findViewById(R.id.show_photo_parents);
		ImageView photo = (ImageView)view.findViewById(R.id.category_image);
		parentLayout.setOnKeyListener(new PopupKeyListener(this));
		photo.setOnClickListener(new PopupCloseListener(this));
		JSONObject json = (JSONObject)parent.getItemAtPosition(position);
		// 图片
		String url = json.optString("url", "");
		// The popup reads only from the shared cache; if the soft reference was cleared or the
		// bitmap was recycled, a default image is shown and nothing is reloaded.
		SoftReference<Bitmap> softBitmap = imageCache.get(url);
		Bitmap bitmap = softBitmap != null ? softBitmap.get() : null;
		if (bitmap != null && !bitmap.isRecycled()) {
			photo.setImageBitmap(bitmap);
		} else {
			photo.setImageResource(R.drawable.default_image);
		}
		
		// 居中显示
		popup.showAtLocation(parent, Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
	
	}
	@Override
	public void bindContent(String date, String keyword, int serviceType) {
		// firstLoad makes setup and the first load run once; later calls, as after each slide
		// animation, only refresh the phone text.
		if (firstLoad) {
			firstLoad = !firstLoad;
			handler = new LostPageHandler(this);
			adapter = new LostItemAdapter(context, handler, imageCache, new ArrayList<JSONObject>());
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new PhotoItemClickListener(this));
			listView.setOnScrollListener(new PhotoScrollListener(this));
			actionListener = new TypeClickListener(this);
			nextPage = 1;
			this.date = date;
			this.keyword = keyword;
			this.serviceType = serviceType;
			loadPage();
		}
		if (LostShowActivity.phoneText != null) {
			LostShowActivity.phoneText.setText(resultTitle);
		}
	}
	@Override
	public void bindExtra(String date, String keyword, int serviceType) {
		nextPage = 1;
		this.date = date;
		this.keyword = keyword;
		this.serviceType = serviceType;
		// Emptying the adapter also empties the shared item list, so the new search's first page
		// does not land under old rows.
		adapter.clear();
		// A load still running is for the old search: a new handler takes the new one's reply,
		// and LostPageHandler drops what reaches the old one.
		handler = new LostPageHandler(this);
		loading = false;
		loadPage();
	}
}
