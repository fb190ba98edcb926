/*
 * Home page of the view pager, built on WeatherHeader. createView inflates the layout and picks a
 * background, and initViews wires views and listeners only on its first run. On every run,
 * initViews requests the message text and the promotional image, and starts two timers when
 * followed flights exist. The timer tasks and helper classes all work through this object's
 * package-visible fields, and the tasks reach the UI only by posting to handler2. RefreshTask
 * triggers the followed-flights fetch, whose ListResultCallback fills banners and installs the
 * adapter that AutoScrollTask pages through. initData cancels both timers, so they run only from
 * an initViews call until the next initData.
 */
package com.zenlano.shenzhen.viewPager.home;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;
import airport.api.Serverimpl.request.SystemRequests;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.home.HomeActivity;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.LogUtils;
import com.zenlano.shenzhen.util.StorageUtils;
import com.zenlano.shenzhen.viewPager.WeatherHeader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 首页ViewPagerItem
 */
public final class HomeViewPagerItem extends WeatherHeader {
	
    /**
     * Index of the banner page shown. It is -1 until the first auto-scroll tick raises it to 0,
     * and both AutoScrollTask and PageChangeListener write it.
     */
    int currentPage = -1;
    /**
     * Number of active banners, set by ListResultCallback; AutoScrollTask wraps currentPage back
     * to 0 when it reaches this value.
     */
    int pageCount;
	/**
	 * Must be a HomeActivity, since initViews casts it to reach topLayout.
	 */
	Context context;
	
	private LinearLayout menuButton;
	private LinearLayout wifiButton;
	LinearLayout flightStatusButton;
	private LinearLayout flightSearchButton;
	private LinearLayout swipeArea;
    ImageView activityImage;
	TextView messageText;
	
    EditText searchInput;
    ViewPager viewPager;
    HomeViewPagerAdapter pagerAdapter;
    ArrayList<JSONObject> banners;
	
	/**
	 * PageHandler created in initViews; timer tasks post 0 to it for a page step and 123 for a
	 * flight refresh, and it is also passed to ImageLoader.
	 */
	Handler handler2;
	
	private int pageState;
    private int pageIndex = 0;
	
	/**
	 * activityHtml is the page address from the promotional image reply or from message 801;
	 * activityPageUrl is that address with an isLogin flag added on click.
	 */
	String activityPageUrl, activityHtml;
	
    // 自动翻页定时器
    private TimerTask autoScrollTask;
    private Timer autoScrollTimer;
    /**
     * Milliseconds between page steps, so 30000 is one step every 30 seconds.
     */
    private final int autoScrollPeriod = 30000;
    
    // 刷新动态定时器
    private TimerTask refreshTask;
    private Timer refreshTimer;
    /**
     * Milliseconds between followed-flight refreshes, also 30 seconds.
     */
    private final int refreshPeriod = 30000;

    /**
     * Shared with SwipeTouchListener, which obtains the tracker on the first touch and recycles
     * and nulls it on ACTION_UP.
     */
    VelocityTracker velocityTracker;
    /**
     * Raw screen X positions from SwipeTouchListener; UP minus DOWN gives the swipe distance.
     */
    float touchDownX, touchMoveX, touchUpX;
    private int flingThreshold = 80;

    /**
     * True until the first initViews run, so view lookups and listener setup happen only once
     * while requests and timers run on every call.
     */
    private boolean firstVisible = true;

    View.OnKeyListener searchKeyListener;
    
	public HomeViewPagerItem(Context context) {
		super();
		searchKeyListener = new SearchKeyListener(this);
		this.context = context;
	}
	
	@Override
	public void initViews() {
		MyApplication.socketManager.send("03 505 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
		MyApplication.maxRetry = 505;
    	
		LogUtils.logError("attention", "ViewPagerItemHome isFirstVisible=" + firstVisible);
		
        // Resets the activity's top layout scroll to the origin each time the page is initialised.
        if (((HomeActivity)context).topLayout != null) {
        	((HomeActivity)context).topLayout.scrollTo(0, 0);
        }
        
        if(firstVisible)
        {
    		// Reuses rootView if createView has already run.
    		if (rootView == null) {
    			createView();
    		}
    		
    		// Flipped to false so later calls skip this whole block.
    		firstVisible = !firstVisible;
    		
    		// 导航按钮
    		menuButton = (LinearLayout) rootView.findViewById(R.id.menu);
    		wifiButton = (LinearLayout) rootView.findViewById(R.id.item8_wifi);
    		flightStatusButton = (LinearLayout) rootView.findViewById(R.id.item8_flightStatus);
    		flightSearchButton = (LinearLayout) rootView.findViewById(R.id.item8_flightSearch);
    		activityImage = (ImageView) rootView.findViewById(R.id.item8_activityImage);
    		messageText = (TextView) rootView.findViewById(R.id.messageButton);
    		searchInput = (EditText) rootView.findViewById(R.id.item8_search);
    		searchInput.setOnKeyListener(searchKeyListener);
    		
    		swipeArea = (LinearLayout) rootView.findViewById(R.id.item8_swipeArea);
    		swipeArea.setOnTouchListener(new SwipeTouchListener(this));
    		
    		View.OnClickListener clickListener = new NavClickListener(this);
    		
    		menuButton.setOnClickListener(clickListener);
    		wifiButton.setOnClickListener(clickListener);
    		flightStatusButton.setOnClickListener(clickListener);
    		activityImage.setOnClickListener(clickListener);
    		messageText.setOnClickListener(clickListener);
    		flightSearchButton.setOnClickListener(clickListener);
    		
    		// Must exist before the timers start below, because their tasks post to it.
    		handler2 = new PageHandler(this);

            // 顶部翻页控件
            viewPager = (ViewPager) rootView.findViewById(R.id.item8_viewPager);
            
            //设置翻页速度
            try {
                Field mScroller;
                // Replaces ViewPager's private mScroller field through reflection with a
                // PageScroller that uses an accelerating interpolator and its fast duration. If
                // the field cannot be found or set, the exception is printed and the default
                // scroller stays.
                mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                PageScroller scroller = new PageScroller(context, new AccelerateInterpolator());
                scroller.setFastDuration();
                mScroller.set(viewPager, scroller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            viewPager.setOnPageChangeListener(new PageChangeListener(this));

            // Created empty once; ListResultCallback clears and refills it on each
            // followed-flights reply.
            banners = new ArrayList<JSONObject>();
            
            pageState = 1;
        }
        
        //检索消息接口        
        ServerRequest request = RequestFactory.messageHome();
        // SearchResultCallback puts the returned message into messageText.
        request.callback = new SearchResultCallback(this);
        request.sendPrimary();
    	
        //首页图片接口
        ServerRequest request1 = SystemRequests.propagandaRequest("" + MyApplication.screenWidth, "" + MyApplication.screenHeight);
        // Screen width and height are sent as decimal strings; ActivityImageCallback handles the
        // reply.
        request1.callback = new ActivityImageCallback(this);
    	request1.sendPrimary();
        
        //关注航班动态接口
        if(MyApplication.history.size() == 0 || MyApplication.history == null)
        {
        	// With no followed flights, the banner pager and the flight-status button are hidden
        	// and no timers start.
        	viewPager.setVisibility(View.GONE);
        	flightStatusButton.setVisibility(View.GONE);
        }
        else
        {
			viewPager.setVisibility(View.VISIBLE);
			flightStatusButton.setVisibility(View.VISIBLE);
			
	        //自动翻页定时器
	        autoScrollTask = new AutoScrollTask(this);
	        
	        // A delay of 0 runs the first page step at once, moving currentPage from -1 to 0.
	        autoScrollTimer = new Timer();
	        
	        autoScrollTimer.schedule(autoScrollTask, 0, autoScrollPeriod);
	        
	        //刷新数据定时器
	        refreshTask = new RefreshTask(this);
	        
	        // A delay of 0 makes RefreshTask request followed flights at once, and each reply
	        // rebuilds the banner adapter.
	        refreshTimer = new Timer();
	        
	        refreshTimer.schedule(refreshTask, 0, refreshPeriod);
        }
        
	}

	@Override
	public void initData() {
        // Reset so that the first auto-scroll tick after a restart lands on page 0.
        currentPage = -1;
        //停止自动翻页定时器
        if (autoScrollTimer != null) {
            // Timer.cancel stops further runs, and nulling the references lets the next initViews
            // create fresh timers.
            autoScrollTimer.cancel();
            autoScrollTimer = null;
            autoScrollTask = null;
        }
        
        if(refreshTimer != null)
        {
        	refreshTimer.cancel();
        	refreshTimer = null;
        	refreshTask = null;
        }
        
	}

    @Override
    public View createView() {
    	// Inflated with no parent and kept in rootView, which initViews searches for its views.
    	rootView = ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(R.layout.viewpager_item_home, null);
    	
    	//设置背景图片
		SharedPreferences sp0 = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    	String imageUrl = sp0.getString("homeBackgoundImageUrL", "");
    	// An empty stored address selects the default background without touching the image cache.
    	if(imageUrl.length() == 0)
    	{
    		rootView.setBackgroundResource(R.drawable.main_background_default);
    	}
    	else
    	{
    		try
    		{
    			// The cached file path comes from StorageUtils for the stored address plus a .pix
    			// suffix. BitmapFactory.decodeFile returns null for a missing or undecodable file,
    			// and that case also uses the default background.
    			String filePath = StorageUtils.getImageCachePath(context, imageUrl) + ".pix";
    			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
    			
    			if(bitmap != null)
    			{
    				rootView.setBackgroundDrawable(new BitmapDrawable(bitmap));
    			}
    			else
    			{
    				rootView.setBackgroundResource(R.drawable.main_background_default);
    			}
    		}
    		catch (Exception e) {
    			e.printStackTrace();
    			// Any exception falls back to the default background as well.
    			rootView.setBackgroundResource(R.drawable.main_background_default);
			}
    	}

        return rootView;
    }

}
