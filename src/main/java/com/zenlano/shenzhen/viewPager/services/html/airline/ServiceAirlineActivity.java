/*
 * Screen with two airline service tabs over a ViewPager of AirlinePage items. onCreate reads the
 * team from the intent, builds both pages, loads the first one, and sets up the tab views and a
 * sliding indicator sized to half the screen width. selectServer turns the team and tab index into
 * the serverCode that pages load. AirlineClickListener, AirlinePageListener and
 * AirlineAnimationListener share the package-private fields to keep the pager, tab colors and
 * indicator in step.
 */
package com.zenlano.shenzhen.viewPager.services.html.airline;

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

public class ServiceAirlineActivity extends BaseActivity{

	private Context context = this;

	private LinearLayout backLayout;
	private TextView titleView;
	ImageView indicator;
	ViewPager pager;
	/**
	 * Holds the AirlinePage items in tab order. Its size sets the length of tabViews and how many
	 * tabs get the click listener.
	 */
	ArrayList<Object> pages;
	private AirlinePage firstPage;
	private AirlinePage secondPage;
	/**
	 * Tab index the indicator last slid to; AirlinePageListener uses it as the start of the next
	 * animation.
	 */
	int previousIndex = 0;
	/**
	 * Tab currently shown in the selected color. Only AirlineAnimationListener changes it, when a
	 * slide ends.
	 */
	int selectedTab = 0;
	TextView[] tabViews;
	int teamType;
	/**
	 * Set by selectServer and read by the listeners right after, as the argument to loadData.
	 */
	String serverCode;
	/**
	 * Width in pixels of one tab and of the indicator: half the screen width, rounded down.
	 */
	int tabWidth;
	private AirlineClickListener clickListener;
	
	/**
	 * Maps team type and tab index to a server code. Types 1 and 2 each have their own pair of
	 * codes; any other type gets the third pair. Index 0 or 1 picks the first or second code;
	 * other indices leave serverCode unchanged. E.g. type 2 with index 1 gives server_504.
	 */
	void selectServer(int type,int index){
		if (type == 1) {
			switch (index) {
			case 0:
				serverCode = "server_501";
				break;
			case 1:
				serverCode = "server_502";
				break;
			default:
				break;
			}
		}else if(type == 2){
			switch (index) {
			case 0:
				serverCode = "server_503";
				break;
			case 1:
				serverCode = "server_504";
				break;
			default:
				break;
			}
		}else{
			switch (index) {
			case 0:
				serverCode = "server_505";
				break;
			case 1:
				serverCode = "server_506";
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Must run after backLayout and tabViews are assigned; each of the pages.size() tabs needs a
	 * view.
	 */
	private void bindClickListeners(){
		clickListener = new AirlineClickListener(this);
		backLayout.setOnClickListener(clickListener);
		for (int i = 0; i < pages.size(); i++) {
			tabViews[i].setOnClickListener(clickListener);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_airline);
		// ActionHandler puts the team as a String; if the extra is missing, type 1 is used.
		String team = getIntent().getStringExtra("team");
		// A non-numeric team value makes Integer.parseInt throw NumberFormatException.
		teamType = team == null ? 1 : Integer.parseInt(team);
		pager = (ViewPager)findViewById(R.id.service_airtrans_viewpager);
		pages = new ArrayList<Object>();
		firstPage = new AirlinePage(context);
		secondPage = new AirlinePage(context);
		pages.add(firstPage);
		pages.add(secondPage);
		// Picks the code for tab 0 before the first page loads. createView must come before
		// loadData, because loadData finds the WebView in rootView.
		selectServer(teamType, 0);
		firstPage.createView();
		firstPage.loadData(serverCode);
		pager.setAdapter(new MyViewPagerAdapterServiceVip(pages));
		// Runs before the page change listener is attached, so no onPageSelected fires for the
		// first page; that page was loaded directly above.
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new AirlinePageListener(this));
		backLayout = (LinearLayout)findViewById(R.id.layout_title_back);
		titleView = (TextView)findViewById(R.id.txt_title);
		tabViews = new TextView[pages.size()];
		tabViews[0] = (TextView)findViewById(R.id.txt_airline_one);
		tabViews[1] = (TextView)findViewById(R.id.txt_airline_two);
		indicator = (ImageView)findViewById(R.id.viewpager_indicator);
		// E.g. a screen 1081 pixels wide gives 540 by integer division.
		tabWidth = MyApplication.screenWidth / 2;
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)indicator.getLayoutParams();
		layoutParams.width = tabWidth;
		Matrix matrix = new Matrix();
		// Shifts the indicator image by one tab width through its image matrix.
		matrix.postTranslate(tabWidth, 0);
		indicator.setImageMatrix(matrix);
		bindClickListeners();
	}
	
}
