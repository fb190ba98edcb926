/*
 * Keyword entry screen for transport search, built like the service search screen. onCreate gives
 * the input focus, posts a runnable that opens the keyboard after 100 ms, and shares one
 * SearchTrafficClickListener between the back bar and the search button, with
 * SearchTrafficKeyListener handling Enter. onPause hides the keyboard.
 */
package com.zenlano.shenzhen.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.util.AppUtils;
import com.zenlano.shenzhen.util.DateUtils;

/** 交通搜索*/
public class SearchTrafficActivity extends BaseActivity
{
	View.OnKeyListener enterKeyListener = new SearchTrafficKeyListener(this);
	
	private LinearLayout topLayout;//关闭搜索，返回到上个页面
	
	Context context = this;
	
	EditText searchInput;	// 搜索关键字输入控件
	
	private Button searchButton;		// 搜索按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_traffic);
		
		topLayout = (LinearLayout) findViewById(R.id.searchBar);
		
		searchButton = (Button) findViewById(R.id.searchBtn);
		
		searchInput = (EditText) findViewById(R.id.searchInput);
		// Focus is taken before the delayed keyboard runnable is posted, so the input holds focus
		// when it runs.
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		// 为了使键盘优先弹出
		searchInput.postDelayed(new SearchTrafficShowKeyboardRunnable(SearchTrafficActivity.this), 100);
		
		SearchTrafficClickListener clickListener = new SearchTrafficClickListener(this);
		topLayout.setOnClickListener(clickListener);	// 点击搜索框外的部分和返回键都执行后退操作
		searchButton.setOnClickListener(clickListener);
		
		// 注册用户使用回车键
		searchInput.setOnKeyListener(enterKeyListener);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		AppUtils.hideKeyboard(searchInput);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Sends the same "03 207" report as the service search screen, then stores 207 in
	    // maxRetry.
	    MyApplication.socketManager.send("03 207 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
	    MyApplication.maxRetry = 207;
	}
}
