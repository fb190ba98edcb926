/*
 * Builds and refreshes one shopping page inside an elastic pull-to-refresh scroll view. The page
 * holds a banner pager with dot indicators, a set of recommended store cards, and kind cards that
 * each show a row of stores. The first loadData(int) call inflates and wires the views and stores
 * the team id. Every call then sends the store-home request, and its ShoppingDataCallback calls
 * setItems, buildIndicators, bindPager and the two card builders. The icon loader and the banner
 * adapter share one image cache, and the listener classes in this package read the package-visible
 * fields.
 */
package com.zenlano.shenzhen.viewPager.shopping;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.ApiRequests;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.customWidget.CustomInsideViewPager;
import com.zenlano.shenzhen.customWidget.elasticScrollView.ElasticScrollView;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.viewPager.MyViewPagerAdapterInsideShopping;
import com.zenlano.shenzhen.viewPager.ViewPageItem;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.zenlano.shenzhen.R;

public final class ShoppingPage
  extends ViewPageItem
{
  /**
   * Banner pager inside the page's root view; it stays null until the first loadData(int).
   */
  ViewPager viewPager;
  LinearLayout indicatorLayout;
  /**
   * buildIndicators rebuilds this only when there are two or more banners;
   * ShoppingPageChangeListener swaps the selected dot through it.
   */
  ImageView[] indicators;
  /**
   * Index of the selected dot; it goes back to 0 whenever the indicators are rebuilt.
   */
  int currentIndex;
  Context context;
  /**
   * Set once, on the first loadData(int). Every request reuses it, and so do the click listeners
   * that open store lists.
   */
  int teamId;
  MyViewPagerAdapterInsideShopping adapter;
  RelativeLayout contentLayout;
  ElasticScrollView scrollView;
  /**
   * True while a pull-to-refresh request is in flight. ShoppingRefreshListener sets it and
   * ShoppingDataCallback clears it, so repeated pulls send only one request.
   */
  boolean refreshing;
  ImageLoader loader;
  LinearLayout bottomLayout;
  /**
   * These two lists come from the last successful response. ShoppingDataCallback assigns them
   * before buildTopItems and buildStoreItems read them.
   */
  List<JSONObject> topItems;
  List<JSONObject> storeItems;
  /**
   * Soft references let the garbage collector drop cached bitmaps under memory pressure. The same
   * map goes to both the ImageLoader and the banner adapter.
   */
  private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<>();
  /**
   * The first loadData(int) clears this, so the view wiring runs only once.
   */
  private boolean firstLoad = true;
  /**
   * True when the last response had more than one banner; bindPager reads it.
   */
  boolean multiPage;
  /**
   * The outer tab pager owned by ShoppingFragment, with which this page registers its banner
   * pager.
   */
  private CustomInsideViewPager innerPager;
  
  public ShoppingPage(Context paramContext, CustomInsideViewPager paramCustomInsideViewPager)
  {
    this.context = paramContext;
    this.innerPager = paramCustomInsideViewPager;
  }
  
  /**
   * With several banners the outer pager gets the banner pager as its inside view; otherwise the
   * link is cleared with null. loadData(int) calls this before the response arrives, and
   * ShoppingDataCallback calls it again after updating multiPage.
   */
  final void bindPager()
  {
    if (this.multiPage)
    {
      this.innerPager.setInsideView(this.viewPager);
      return;
    }
    this.innerPager.setInsideView(null);
  }
  
  // One dot per banner page; only shown when there are at least two pages
  final void buildIndicators()
  {
    // Old dots are removed even when no new ones are added, so a single banner shows no dots.
    this.indicatorLayout.removeAllViews();
    int count = this.adapter.getCount();
    if (count >= 2)
    {
      this.indicators = new ImageView[count];
      for (int i = 0; i < count; i++)
      {
        this.indicators[i] = new ImageView(this.context);
        this.indicators[i].setImageResource(R.drawable.img_dot_direction);
        this.indicators[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.indicators[i].setTag(Integer.valueOf(i));
        // Each dot is wrap-content with weight 1, so any spare space in the indicator layout is
        // split evenly between the dots.
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2, 1.0F);
        this.indicators[i].setLayoutParams(localLayoutParams);
        this.indicatorLayout.addView(this.indicators[i]);
      }
      // setItems already moved the pager to item 0, so the first dot starts selected.
      this.currentIndex = 0;
      this.indicators[this.currentIndex].setImageResource(R.drawable.img_dot_direction_selected);
    }
  }
  
  final void buildTopItems()
  {
    // Replaces the children of commendLayout with one card per recommended store. Each card has an
    // icon with a name and sub-name stacked beside it and opens the store's detail when tapped.
    // This needs rootView and loader, so it must run after loadData(int) has wired the page.
    LinearLayout localLinearLayout1 = (LinearLayout)this.rootView.findViewById(R.id.commendLayout);
    localLinearLayout1.removeAllViews();
    int size = this.topItems.size();
    for (int i = 0; i < size; i++)
    {
      JSONObject localJSONObject = this.topItems.get(i);
      LinearLayout localLinearLayout2 = new LinearLayout(this.context);
      localLinearLayout2.setPadding(DensityUtil.dip2px(this.context, 5.0F), DensityUtil.dip2px(this.context, 10.0F), DensityUtil.dip2px(this.context, 5.0F), DensityUtil.dip2px(this.context, 10.0F));
      localLinearLayout2.setBackgroundResource(R.drawable.bg_shopping);
      // Match-parent with weight 1 makes the cards share the layout equally. The left margin on
      // every card but the first gives 10 dp gaps, so three cards get two gaps.
      LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -1);
      localLayoutParams1.weight = 1.0F;
      if (i != 0) {
        localLayoutParams1.leftMargin = DensityUtil.dip2px(this.context, 10.0F);
      }
      localLinearLayout2.setLayoutParams(localLayoutParams1);
      LinearLayout.LayoutParams localLayoutParams2 = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 60.0F), -2);
      ImageView localImageView = new ImageView(this.context);
      localImageView.setLayoutParams(localLayoutParams2);
      String str = localJSONObject.optString("icon");
      try
      {
        // loadBitmap returns a bitmap it already holds, or null. On null the default image shows
        // until ItemIconCallback receives a bitmap.
        Bitmap localBitmap = this.loader.loadBitmap(str, new ItemIconCallback(this, localImageView));
        if (localBitmap == null)
        {
          localImageView.setImageResource(R.drawable.img_load_default);
        }
        else
        {
          try
          {
            localImageView.setImageBitmap(localBitmap);
          }
          catch (Exception localException1)
          {
            localImageView.setImageResource(R.drawable.img_load_default);
          }
        }
      }
      catch (Exception localException2)
      {
        // A loader failure leaves the icon without an image, but the card is still built.
        localException2.printStackTrace();
      }
      localLinearLayout2.addView(localImageView);
      LinearLayout localLinearLayout3 = new LinearLayout(this.context);
      LinearLayout.LayoutParams localLayoutParams3 = new LinearLayout.LayoutParams(-1, -1);
      localLayoutParams3.leftMargin = DensityUtil.dip2px(this.context, 10.0F);
      // 16 is Gravity.CENTER_VERTICAL and orientation 1 is vertical, so the two texts stack,
      // centred, beside the icon.
      localLayoutParams3.gravity = 16;
      localLinearLayout3.setLayoutParams(localLayoutParams3);
      localLinearLayout3.setOrientation(1);
      TextView localTextView1 = new TextView(this.context);
      localTextView1.setTextColor(Color.parseColor("#000000"));
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these text sizes are in dp.
      localTextView1.setTextSize(1, 15.0F);
      localTextView1.setMaxLines(2);
      localTextView1.setText(localJSONObject.optString("name"));
      TextView localTextView2 = new TextView(this.context);
      localTextView2.setTextColor(Color.parseColor("#A6A6A6"));
      localTextView2.setTextSize(1, 10.0F);
      localTextView2.setMaxLines(3);
      localTextView2.setText(localJSONObject.optString("subName"));
      localLinearLayout3.addView(localTextView1);
      localLinearLayout3.addView(localTextView2);
      localLinearLayout2.addView(localLinearLayout3);
      // Each card gets its own listener holding that store's JSON object.
      localLinearLayout2.setOnClickListener(new StoreDetailClickListener(this, localJSONObject));
      localLinearLayout1.addView(localLinearLayout2);
    }
  }
  
  // One card per kind: a header with its name and a "more" link, then a row of its stores
  final void buildStoreItems()
  {
    // This needs rootView from loadData(int). kindLayout is emptied first, so a refresh replaces
    // the cards instead of appending to them.
    LinearLayout localLinearLayout1 = (LinearLayout)this.rootView.findViewById(R.id.kindLayout);
    localLinearLayout1.removeAllViews();
    int size = this.storeItems.size();
    for (int i = 0; i < size; i++)
    {
      JSONObject localJSONObject1 = this.storeItems.get(i);
      LinearLayout localLinearLayout2 = new LinearLayout(this.context);
      // Each card is full width with wrap height and sits 10 dp below the previous one. Vertical
      // orientation stacks the header above the store row.
      LinearLayout.LayoutParams localLayoutParams1 = new LinearLayout.LayoutParams(-1, -2);
      localLayoutParams1.topMargin = DensityUtil.dip2px(this.context, 10.0F);
      localLinearLayout2.setLayoutParams(localLayoutParams1);
      localLinearLayout2.setPadding(DensityUtil.dip2px(this.context, 10.0F), DensityUtil.dip2px(this.context, 10.0F), DensityUtil.dip2px(this.context, 10.0F), DensityUtil.dip2px(this.context, 10.0F));
      localLinearLayout2.setBackgroundResource(R.drawable.bg_shopping);
      localLinearLayout2.setOrientation(1);
      RelativeLayout localRelativeLayout = new RelativeLayout(this.context);
      localRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
      TextView localTextView1 = new TextView(this.context);
      RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
      // Rules 9 and 15 are ALIGN_PARENT_LEFT and CENTER_VERTICAL, and rule 11 below is
      // ALIGN_PARENT_RIGHT. This puts the kind name at the left of the header and the more link at
      // the right.
      localLayoutParams2.addRule(9);
      localLayoutParams2.addRule(15, -1);
      localTextView1.setLayoutParams(localLayoutParams2);
      localTextView1.setTextColor(Color.parseColor("#000000"));
      localTextView1.setTextSize(1, 15.0F);
      localTextView1.setText(localJSONObject1.optString("name"));
      localRelativeLayout.addView(localTextView1);
      LinearLayout localLinearLayout3 = new LinearLayout(this.context);
      RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(-2, -1);
      localLayoutParams3.addRule(11);
      localLayoutParams3.addRule(15, -1);
      localLinearLayout3.setLayoutParams(localLayoutParams3);
      localLinearLayout3.setGravity(16);
      TextView localTextView2 = new TextView(this.context);
      LinearLayout.LayoutParams localLayoutParams4 = new LinearLayout.LayoutParams(-2, -2);
      localTextView2.setGravity(16);
      localTextView2.setLayoutParams(localLayoutParams4);
      localTextView2.setTextColor(Color.parseColor("#000000"));
      localTextView2.setTextSize(1, 12.0F);
      localTextView2.setText(this.context.getString(R.string.viewpager_shopping_activity_full));
      ImageView localImageView1 = new ImageView(this.context);
      LinearLayout.LayoutParams localLayoutParams5 = new LinearLayout.LayoutParams(-2, -2);
      localLayoutParams5.leftMargin = DensityUtil.dip2px(this.context, 5.0F);
      localImageView1.setLayoutParams(localLayoutParams5);
      localImageView1.setImageResource(R.drawable.icon_arrow_right);
      localLinearLayout3.addView(localTextView2);
      localLinearLayout3.addView(localImageView1);
      // Only the more link opens the kind's store list; the header title has no listener.
      localLinearLayout3.setOnClickListener(new KindListClickListener(this, localJSONObject1));
      localRelativeLayout.addView(localLinearLayout3);
      // The stores of this kind are laid out in one row beneath the header.
      JSONArray localJSONArray = localJSONObject1.optJSONArray("store");
      LinearLayout localLinearLayout4 = new LinearLayout(this.context);
      LinearLayout.LayoutParams localLayoutParams6 = new LinearLayout.LayoutParams(-2, -2);
      localLayoutParams6.topMargin = DensityUtil.dip2px(this.context, 20.0F);
      localLayoutParams6.weight = 1.0F;
      localLinearLayout4.setLayoutParams(localLayoutParams6);
      for (int j = 0; j < localJSONArray.length(); j++)
      {
        JSONObject localJSONObject2 = localJSONArray.optJSONObject(j);
        LinearLayout localLinearLayout5 = new LinearLayout(this.context);
        LinearLayout.LayoutParams localLayoutParams7 = new LinearLayout.LayoutParams(-2, -2);
        // A left margin on all but the first store spaces the entries 10 dp apart. Gravity 17 is
        // Gravity.CENTER.
        if (j != 0) {
          localLayoutParams7.leftMargin = DensityUtil.dip2px(this.context, 10.0F);
        }
        localLinearLayout5.setLayoutParams(localLayoutParams7);
        localLinearLayout5.setGravity(17);
        localLinearLayout5.setOrientation(1);
        // Store icons are fixed at 60 by 60 dp, unlike the recommended icons, which are 60 dp wide
        // with wrap height.
        LinearLayout.LayoutParams localLayoutParams8 = new LinearLayout.LayoutParams(DensityUtil.dip2px(this.context, 60.0F), DensityUtil.dip2px(this.context, 60.0F));
        ImageView localImageView2 = new ImageView(this.context);
        localImageView2.setLayoutParams(localLayoutParams8);
        String str = localJSONObject2.optString("icon");
        try
        {
          // Handled the same way as in buildTopItems: a cached bitmap or a placeholder, with
          // StoreIconCallback receiving any bitmap delivered later.
          Bitmap localBitmap = this.loader.loadBitmap(str, new StoreIconCallback(this, localImageView2));
          if (localBitmap == null)
          {
            localImageView2.setImageResource(R.drawable.img_load_default);
          }
          else
          {
            try
            {
              localImageView2.setImageBitmap(localBitmap);
            }
            catch (Exception localException1)
            {
              localImageView2.setImageResource(R.drawable.img_load_default);
            }
          }
        }
        catch (Exception localException2)
        {
          localException2.printStackTrace();
        }
        localLinearLayout5.addView(localImageView2);
        TextView localTextView3 = new TextView(this.context);
        localTextView3.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        localTextView3.setTextColor(Color.parseColor("#000000"));
        localTextView3.setTextSize(1, 10.0F);
        localTextView3.setText(localJSONObject2.optString("name", ""));
        localLinearLayout5.addView(localTextView3);
        // Tapping a store opens its detail screen using its storeID.
        localLinearLayout5.setOnClickListener(new StoreItemClickListener(this, localJSONObject2));
        localLinearLayout4.addView(localLinearLayout5);
      }
      // The header is added first and the store row second, so the card reads top to bottom.
      localLinearLayout2.addView(localRelativeLayout);
      localLinearLayout2.addView(localLinearLayout4);
      localLinearLayout1.addView(localLinearLayout2);
    }
  }
  
  @Override
  public final View createView()
  {
    // loadData(int) calls this when no view exists yet, so rootView is non-null before its
    // findViewById calls.
    this.rootView = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(R.layout.view_pager_item_shopping_inside_item, null);
    return this.rootView;
  }
  
  @Override
  public final void loadData(int paramInt)
  {
    // Only the first call wires the views and stores the team id. An id passed on a later call is
    // ignored, and each later request still uses the first id.
    if (this.firstLoad)
    {
      if (this.rootView == null) {
        createView();
      }
      this.firstLoad = (!this.firstLoad);
      this.teamId = paramInt;
      // -1 is passed to the loader as given; the loader and the banner adapter share imageCache.
      this.loader = new ImageLoader(this.context, new Handler(), -1, this.imageCache);
      LinearLayout localLinearLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.view_pager_item_shopping_inside_item_inner_scroll_layout, null);
      this.scrollView = ((ElasticScrollView)this.rootView.findViewById(R.id.scrollview));
      // The inner layout is inflated separately and handed to the scroll view, which hosts it.
      this.scrollView.setInnerView(this.context, localLinearLayout);
      // A pull on the scroll view goes through ShoppingRefreshListener, which calls
      // loadData(false).
      this.scrollView.setScrollListener(new ShoppingRefreshListener(this));
      this.viewPager = ((ViewPager)this.rootView.findViewById(R.id.viewPagerInside));
      this.adapter = new MyViewPagerAdapterInsideShopping(this.context, new Handler(), this.viewPager, this.imageCache);
      this.viewPager.setAdapter(this.adapter);
      this.viewPager.setCurrentItem(0);
      // Keeps the indicator dots in step with the selected banner.
      this.viewPager.setOnPageChangeListener(new ShoppingPageChangeListener(this));
      this.contentLayout = ((RelativeLayout)this.rootView.findViewById(R.id.rl_advert));
      this.indicatorLayout = ((LinearLayout)this.rootView.findViewById(R.id.customGalleryDirectionLayout));
      this.bottomLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_show_full));
      this.bottomLayout.setOnClickListener(new MoreStoreClickListener(this));
    }
    // The boolean overload is the one that sends the request; true makes it show the progress
    // dialog.
    loadData(true);
    // This runs before the response arrives, while multiPage still holds its last value (false at
    // first).
    bindPager();
  }
  
  final void loadData(boolean paramBoolean)
  {
    if (paramBoolean) {
      // Pull-to-refresh passes false, so only an explicit load shows this dialog.
      showProgress(this.context, this.context.getString(R.string.common_toast_net_prompt_down));
    }
    // The team id is sent as a string, and each request gets a fresh ShoppingDataCallback.
    ServerRequest localServerRequest = ApiRequests.storeHomeRequest(String.valueOf(this.teamId));
    localServerRequest.callback = new ShoppingDataCallback(this);
    localServerRequest.sendPrimary();
  }
  
  public final void setItems(List<JSONObject> paramList)
  {
    // Clearing the pager's views and going back to item 0 before refilling drops the old banner
    // pages. notifyDataSetChanged comes after the adds so the pager sees the new count.
    this.viewPager.removeAllViews();
    this.viewPager.setCurrentItem(0);
    this.adapter.clear();
    for (JSONObject localJSONObject : paramList) {
      this.adapter.add(localJSONObject);
    }
    this.adapter.notifyDataSetChanged();
  }
}
