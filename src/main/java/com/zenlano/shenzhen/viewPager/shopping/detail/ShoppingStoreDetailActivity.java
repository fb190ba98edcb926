/*
 * Store details screen. onCreate shows a loading dialog and sends a store detail request for the
 * "ID" extra, with a ShoppingDetailCallback holding this activity. The static helpers work only
 * through the activity's package-visible fields. showStoreDetail fills the texts, tag icons and
 * store image and creates the click listener. showGoods attaches that same listener, so calling
 * showGoods first leaves its views without one. The store image loader and the goods strip adapter
 * share imageCache.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.ApiRequests;
import airport.api.model.StoreDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.customWidget.ShoppingHorizontalScrollLayout;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.util.DensityUtil;
import com.zenlano.shenzhen.util.ImageLoader;
import com.zenlano.shenzhen.util.NetworkUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商店详情界面
 */
public class ShoppingStoreDetailActivity extends BaseActivity {
    /* 上下文Context */
    Context context = this;

    /* 自定义变量 */
    ShoppingItemAdapter photoAdapter;
    ShoppingStoreDetailClickListener clickListener;
    
    /* 控件变量 */
    RelativeLayout mapLayout;
    ShoppingHorizontalScrollLayout scrollLayout;
    TextView titleText;
    TextView priceText;
    TextView addressText;
    LinearLayout tagsLayout;
    TextView emptyTagText;
    TextView phoneText;
    TextView locationText;
    TextView noteText;
    ImageView photoView;
    
    FrameLayout webContainer;
    WebView webView;

    /* 缓存 */
    HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
    ImageLoader imageLoader;
    String storeId;
    /**
     * When set, showGoods copies it as a string into every goods object.
     */
    JSONObject mapLocation;
    /**
     * Used as the title of the loading dialog in onCreate and loadWebPage.
     */
    String pendingTitle;
    ArrayList<JSONObject> goodsList;

    /* 初始化handler */
    Handler handler;
    
    /* 计时器 */
    Timer refreshTimer;
    long timeoutMillis = 30000;

    /**
     * 将商店详情显示到界面
     */
    static void showStoreDetail(ShoppingStoreDetailActivity activity, StoreDetail detail) {
        activity.clickListener = new ShoppingStoreDetailClickListener(activity);
        activity.mapLayout = (RelativeLayout) activity.findViewById(R.id.payment_online_reservation_area_layout);
        activity.mapLayout.setOnClickListener(activity.clickListener);
        activity.titleText.setText(detail.name);
        // The field names follow the layout, not the data: priceText shows the category,
        // addressText the hours, phoneText the money type and locationText the place.
        activity.priceText = (TextView) activity.findViewById(R.id.tv_category);
        activity.priceText.setText(detail.category);
        activity.addressText = (TextView) activity.findViewById(R.id.tv_shopHours);
        activity.addressText.setText(detail.hours);
        activity.phoneText = (TextView) activity.findViewById(R.id.tv_moneyType);
        activity.phoneText.setText(detail.moneyType + activity.getString(R.string.shopping_store_money_type_support));
        activity.locationText = (TextView) activity.findViewById(R.id.tv_place);
        activity.locationText.setText(detail.place);
        String note = detail.info;
        // 0 is View.VISIBLE; the info section appears only when the info text is not empty.
        if (note.length() != 0) {
            ((LinearLayout) activity.findViewById(R.id.li_layout_info)).setVisibility(0);
            activity.noteText = (TextView) activity.findViewById(R.id.tv_info);
            activity.noteText.setText(note);
        }
        activity.tagsLayout = (LinearLayout) activity.findViewById(R.id.cardImageLayout);
        String tags = detail.cardType;
        // An empty card type string shows the placeholder text instead of any icons.
        if (tags.length() == 0) {
            activity.emptyTagText = (TextView) activity.findViewById(R.id.tv_cardType);
            activity.emptyTagText.setVisibility(0);
        } else {
            /* 标签以逗号分隔，每个标签显示为一个图标 */
            String[] tagArray = tags.split(",");
            for (int i = 0; i < tagArray.length; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(activity.context,
                        30.0F), DensityUtil.dip2px(activity.context, 15.0F));
                ImageView tagView = new ImageView(activity.context);
                tagView.setLayoutParams(params);
                switch (Integer.parseInt(tagArray[i])) {
                    case 0:
                        tagView.setImageResource(R.drawable.icon_shopping_card_0);
                        break;
                    case 1:
                        tagView.setImageResource(R.drawable.icon_shopping_card_1);
                        break;
                    case 2:
                        tagView.setImageResource(R.drawable.icon_shopping_card_2);
                        break;
                    default:
                        break;
                }
                activity.tagsLayout.addView(tagView);
            }
        }
        activity.photoView = (ImageView) activity.findViewById(R.id.iv_storeImage);
        activity.imageLoader = new ImageLoader(activity.context, activity.handler, -1, activity.imageCache);
        String imageUrl = detail.img;
        try {
            Bitmap bitmap = activity.imageLoader.loadBitmap(imageUrl, new StoreImageCallback(activity));
            // When loadBitmap returns null, the default store image is shown.
            if (bitmap == null) {
                activity.photoView.setImageResource(R.drawable.payment_default_store);
            } else {
                try {
                    activity.photoView.setImageBitmap(bitmap);
                } catch (Exception e) {
                    activity.photoView.setImageResource(R.drawable.payment_default_store);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有网络时在webView中加载页面
     */
    static void loadWebPage(ShoppingStoreDetailActivity activity, String url) {
        // The loading dialog is shown first; without a network the cancelable message is shown and
        // the URL is not loaded.
        activity.showDialog(activity.pendingTitle, activity.getString(R.string.main_text_11));
        if (!NetworkUtil.isNetworkAvailable(activity.context)) {
            activity.showCancelableDialog(activity.context.getString(R.string.common_toast_net_not_connect));
        } else {
            activity.webView.loadUrl(url);
        }
    }

    /**
     * 显示商店内商品列表
     */
    static void showGoods(ShoppingStoreDetailActivity activity, ArrayList<JSONObject> list) {
        ((LinearLayout) activity.findViewById(R.id.ll_parent_online_reservation)).setVisibility(0);
        ((LinearLayout) activity.findViewById(R.id.ll_child_online_reservation)).setOnClickListener(activity.clickListener);
        ((LinearLayout) activity.findViewById(R.id.rl_goods_recommend)).setVisibility(0);
        ((RelativeLayout) activity.findViewById(R.id.rl_goods_recommend_title)).setOnClickListener(activity.clickListener);
        activity.scrollLayout = (ShoppingHorizontalScrollLayout) activity.findViewById(R.id.shoppingScrollLayout);
        // A new, empty adapter is built on each call, so items from earlier calls are not kept.
        activity.photoAdapter = new ShoppingItemAdapter(activity.context, activity.imageCache, activity.scrollLayout, new ArrayList<JSONObject>());
        for (JSONObject object : list) {
            try {
                // The objects passed in are changed in place, each gaining the store ID and, when
                // known, the map location.
                if (activity.mapLocation != null) {
                    object.put("mapLocation", activity.mapLocation.toString());
                }
                object.put("storeID", activity.storeId);
                activity.photoAdapter.add(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Items are handed to the scroll layout only after they have all been added.
        activity.scrollLayout.populateItems(activity.photoAdapter);
    }

    /**
     * 初始化webView设置
     */
    static void initWebView(ShoppingStoreDetailActivity activity) {
        activity.webView = (WebView) activity.findViewById(R.id.webView);
        activity.webView.getSettings().setBuiltInZoomControls(true);
        activity.webView.getSettings().setSupportZoom(true);
        // JavaScript is on and LOAD_NO_CACHE makes the page come from the network on every load.
        activity.webView.getSettings().setJavaScriptEnabled(true);
        activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        activity.webView.setWebViewClient(new StoreWebViewClient(activity));
        activity.webView.setWebChromeClient(new ShoppingStoreDetailChromeClient(activity));
    }
    
    /**
     * 活动 Activity 成功激活时，触发该回调函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_store_detail);

        /* 初始化handler */
        handler = new ShoppingStoreDetailHandler(this);
        
        /* 获取store id */
    	storeId=getIntent().getStringExtra("ID");
        
        /* shopping_store_detail layout加载控件View */
    	titleText = (TextView) findViewById(R.id.top_title);
    	
    	/* 显示加载对话框 */
        showDialog(pendingTitle,getString(R.string.main_text_11));
        
        /* 接受server请求返回数据 */
        ServerRequest request = ApiRequests.storeDetailRequest(storeId);
        request.callback = new ShoppingDetailCallback(this);
        request.sendPrimary();
    }
    
    /**
     * 活动 Activity 回到前台时，触发该回调函数
     */
    @Override
    protected void onResume() {
    	super.onResume();
        // Sends its prefix with a timestamp and the previous maxRetry, then records its own number
        // in maxRetry.
        MyApplication.socketManager.send("03 405 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
        MyApplication.maxRetry = 405;
    }
}
