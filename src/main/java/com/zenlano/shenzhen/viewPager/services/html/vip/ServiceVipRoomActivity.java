/*
 * Screen with three VIP lounge tabs over a ViewPager of VipPage items. onCreate reads the service
 * name from the intent, builds three pages, loads the first, sets the title by service name, and
 * sizes the indicator to a third of the screen width. selectServer turns the service name and tab
 * index into the serverCode that pages load. VipClickListener, VipPageListener and
 * VipAnimationListener share the package-private fields to keep the pager, tab colors and
 * indicator in step.
 */
package com.zenlano.shenzhen.viewPager.services.html.vip;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterServiceVip;

import java.util.ArrayList;

/**
 * 服务-VIP休息室
 */
public class ServiceVipRoomActivity extends BaseActivity{
	private Context context = this;

	private LinearLayout backLayout;
	private TextView titleView;
	ImageView indicator;
	ViewPager pager;
	/**
	 * Holds the three VipPage items in tab order. Its size sets the length of tabViews and how
	 * many tabs get the click listener.
	 */
	ArrayList<Object> pages;
	private VipPage firstPage;
	private VipPage secondPage;
	private VipPage thirdPage;
	/**
	 * Tab the indicator last slid to; VipPageListener starts the next slide from it.
	 */
	int previousIndex = 0;
	/**
	 * Tab currently in the selected color; updated by VipAnimationListener when a slide ends.
	 */
	int selectedTab = 0;
	TextView[] tabViews;
	/**
	 * Service name from the intent. "firstClass" picks the first group of server codes and the
	 * first title; any other value picks the second.
	 */
	String serviceName;
	/**
	 * Set by selectServer just before a page's loadData reads it.
	 */
	String serverCode;
	int tabWidth;
	private VipClickListener clickListener;
	
	/**
	 * Index 0 to 2 picks the first, second or third code of the group; other indices leave
	 * serverCode unchanged. E.g. "firstClass" with index 2 gives server_103, and any other name
	 * with index 0 gives server_104. The name must not be null, since equals is called on it.
	 */
	void selectServer(String name,int index){
		if (name.equals("firstClass")) {
			switch (index) {
			case 0:
				serverCode = "server_101";
				break;
			case 1:
				serverCode = "server_102";
				break;
			case 2:
				serverCode = "server_103";
				break;
			default:
				break;
			}
		}else{
			switch (index) {
			case 0:
				serverCode = "server_104";
				break;
			case 1:
				serverCode = "server_105";
				break;
			case 2:
				serverCode = "server_106";
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Must run after backLayout and tabViews are set; it loops over pages.size() tabs.
	 */
	private void bindClickListeners(){
		clickListener = new VipClickListener(this);
		backLayout.setOnClickListener(clickListener);
		for (int i = 0; i < pages.size(); i++) {
			tabViews[i].setOnClickListener(clickListener);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_vipro);
		serviceName = getIntent().getStringExtra("service_name");
		pager = (ViewPager)findViewById(R.id.service_airtrans_viewpager);
		pages = new ArrayList<Object>();
		firstPage = new VipPage(context);
		secondPage = new VipPage(context);
		thirdPage = new VipPage(context);
		pages.add(firstPage);
		pages.add(secondPage);
		pages.add(thirdPage);
		// Tab 0's code is picked before the first page loads, and createView runs before loadData
		// so that rootView exists.
		selectServer(serviceName, 0);
		firstPage.createView();
		firstPage.loadData(serverCode);
		pager.setAdapter(new MyViewPagerAdapterServiceVip(pages));
		// Runs before the page change listener is attached, so no onPageSelected fires here; the
		// first page was loaded directly.
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new VipPageListener(this));
		backLayout = (LinearLayout)findViewById(R.id.layout_title_back);
		titleView = (TextView)findViewById(R.id.txt_title);
		if (serviceName.equals("firstClass")) {
			titleView.setText("头等舱、公务舱");
		}else{
			titleView.setText("银行VIP");
		}
		tabViews = new TextView[pages.size()];
		tabViews[0] = (TextView)findViewById(R.id.txt_vipro_one);
		tabViews[1] = (TextView)findViewById(R.id.txt_vipro_two);
		tabViews[2] = (TextView)findViewById(R.id.txt_vipro_three);
		indicator = (ImageView)findViewById(R.id.viewpager_indicator);
		// Integer division: a 1080-pixel screen gives 360 per tab.
		tabWidth = MyApplication.screenWidth/3;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)indicator.getLayoutParams();
		layoutParams.width = tabWidth;
		Matrix matrix = new Matrix();
		matrix.postTranslate(tabWidth, 0);
		indicator.setImageMatrix(matrix);
		bindClickListeners();
	}
}
