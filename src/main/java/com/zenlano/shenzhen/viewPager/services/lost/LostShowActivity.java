/*
 * Screen that shows lost-item search results in a ViewPager, with a tab strip, a search box, a
 * date field and a service phone number. onCreate builds one bus page and binds it with
 * yesterday's date and an empty keyword, then finds the controls and wires them to shared
 * listeners. The listener classes read and write this activity's package-private fields.
 * pageNumber picks the page a search goes to, dateText and keyword form the query, and tabs,
 * selectedTab, lastTab and tabWidth move the slider. phoneText is static so that pages can set it.
 */
package com.zenlano.shenzhen.viewPager.services.lost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterServicesLost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 卡片|物品展示
 *
 */
public class LostShowActivity extends BaseActivity {
    
	Context context = this;	
	ViewPager pager;
	/**
	 * Pages in tab order; index pageNumber-1 is the page that searches and slide animations bind.
	 */
	ArrayList<Object> pages;
	TextView []tabs;
	int lastTab = 0;
	int selectedTab = 0;
	ImageView sliderImage ;
	int tabWidth ;
	
	/********** 界面控件 ************/
	// 返回按钮
	private RelativeLayout backButton;
	// 搜索输入框
	EditText searchEdit;
	// 日期选择布局
	private RelativeLayout dateLayout;
	// 服务电话
	public static TextView phoneText;
	// 搜索按钮
	private LinearLayout searchButton;
	// 拨号布局
	private LinearLayout callLayout;
	// 查询日期
	TextView dateText;
	
	private LostListPage taxiPage;
	private LostListPage metroPage;
	private LostListPage busPage;
	
	
	
	/**
	 * 1-based index of the current page. PageChangeListener sets it to position+1, and the
	 * listeners subtract 1 to index pages.
	 */
	int pageNumber;		// 当前页码，从1开始
	
	private MainClickListener clickListener; 		// 点击监听器
	View.OnKeyListener keyListener = new SearchKeyListener(this);	// 搜索键监听器
	
	private SimpleDateFormat dateFormat;			// 日期格式
	private Calendar calendar;
	
	private String dateString;						// 当前日期 yyyy-MM-dd
	private Calendar yesterdayCal;					// 昨天
	
	String keyword;			// 搜索关键词
	
	
	
	/**
	 * 为各控件绑定监听器
	 */
	private void bindListeners() {
		clickListener = new MainClickListener(this);
		
		backButton.setOnClickListener(clickListener);
		
		searchButton.setOnClickListener(clickListener);
		
		dateLayout.setOnClickListener(clickListener);
		
		callLayout.setOnClickListener(clickListener);
		
		searchEdit.setOnKeyListener(keyListener);
		
		// 标签按钮
		for (int i = 0; i < pages.size(); i++) {
			tabs[i].setOnClickListener(clickListener);
		}
	}
	
	
	/**  
	 * 显示所选日期
	 */
	private void showDate(long datetime) {
		// Reuses the shared calendar and the yyyy-MM-dd format, so the text has the same form as
		// the date a search sends.
		calendar.setTimeInMillis(datetime);
		Date chooseDate = calendar.getTime();
		dateString = dateFormat.format(chooseDate);
		dateText.setText(dateString);
	}
	

	// 日期选择返回
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 0) {
				Bundle b = data.getExtras();
				b.getLong("depart");
				showDate(b.getLong("back"));
			}
		}
	}

	@Override
	protected void onDestroy() {
		// 释放静态引用，避免持有已销毁的页面
		if (phoneText == findViewById(R.id.phoneText)) {
			phoneText = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lost_show);
		
		calendar = Calendar.getInstance();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		pageNumber = 1;
		
		// 昨天
		yesterdayCal = new GregorianCalendar();
		// The first query date is one day before now; add carries across month and year
		// boundaries.
		yesterdayCal.add(Calendar.DAY_OF_MONTH, -1);
		
		pager = (ViewPager) findViewById(R.id.viewPager_show);
		pages = new ArrayList<Object>();
		taxiPage = new LostListPage(context);
		metroPage = new LostListPage(context);
		
		busPage =new LostListPage(context);
		
		
		
		keyword = "";

		
		pages.add(busPage);

		busPage.createLayout();
		// This runs before phoneText is looked up below, and bindContent skips the phone text
		// while that static field is null.
		busPage.bindContent(dateFormat.format(yesterdayCal.getTime()), keyword, 1);
		
		
		pager.setAdapter(new MyViewPagerAdapterServicesLost(pages));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new PageChangeListener(this));
		
		
		backButton = (RelativeLayout) findViewById(R.id.backButton);
		searchEdit = (EditText) findViewById(R.id.searEditText);
		dateText = (TextView) findViewById(R.id.dateText);
		phoneText = (TextView) findViewById(R.id.phoneText);
		searchButton = (LinearLayout) findViewById(R.id.searchButton);
		searchButton.requestFocus();
		callLayout = (LinearLayout) findViewById(R.id.callLayout);
		dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
		dateText = (TextView) findViewById(R.id.dateText);
		showDate((long) calendar.getTimeInMillis());
		
		// Right after showDate, the shown date is replaced with yesterday's date, which matches
		// the date the page was first loaded with.
		dateString = dateFormat.format(yesterdayCal.getTime());
		dateText.setText(dateString);
		
		// Sized to the page count, so it has one entry here; bindListeners loops over the same
		// count.
		tabs = new TextView[pages.size()];
		tabs[0] = (TextView)findViewById(R.id.titleTaxi);	
		
		sliderImage = (ImageView)findViewById(R.id.slider);
		// The slider is a third of the screen wide, and PageChangeListener moves it by tabWidth
		// for each position.
		tabWidth = MyApplication.screenWidth/3;
		ViewGroup.LayoutParams para = sliderImage.getLayoutParams();
		para.width = tabWidth;
		sliderImage.setLayoutParams(para);
		
		bindListeners();
		
		

	}
}
