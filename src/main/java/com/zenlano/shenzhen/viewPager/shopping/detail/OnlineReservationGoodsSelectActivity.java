/*
 * Lists a store's goods for selection and builds the arrays to submit. onCreate shows a loading
 * dialog and starts StoreGoodsTask on a new thread with LoadMessageHandler. It also sets up an
 * empty list adapter and fades and disables the submit button. showGoods fills the adapter and
 * builds goodsArray, one state object per item in the same order, for the adapter's quantity
 * handling. collectSelectedGoods turns the goodsArray entries that have a goodsID into the
 * parallel goodsIds and goodsAmounts arrays.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.StoreGoodsTask;
import com.zenlano.shenzhen.util.DateUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OnlineReservationGoodsSelect.class 购物车内商品选择，显示商品列表
 */
public class OnlineReservationGoodsSelectActivity extends BaseActivity {
	/* task */
    StoreGoodsTask goodsTask;
    String storeIdText;
    
    /* 控件 */
    TextView totalPriceText; // 合计价格
    Button submitButton;
    private LinearLayout cartLayout;
    private ListView goodsList;
    private GoodsListAdapter goodsAdapter;
    /**
     * A LinkedHashMap of soft references shared with GoodsListAdapter, so the garbage collector
     * can reclaim cached bitmaps under memory pressure.
     */
    private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();
    
    private Handler handler;

    /* goods list */
    List<JSONObject> goodsItems;
    JSONArray goodsArray; // goodsArray存放所有加入购物车的商品
    JSONArray goodsIds; // 以下两个存放是需要提交的，需要和服务端对接的数组
    JSONArray goodsAmounts;

    int count;
    
    /* 点击监听器 */
    private ActionClickListener clickListener;

    /* 全局变量 */
    public static int selectedIndex=0;
    public static String storeId;
    
    /* 上下文Context */
    Context context = this; // 获取context上下文

    /**
     * 从goodsArray中取出已选商品，生成待提交的商品ID和数量数组
     */
    static void collectSelectedGoods(OnlineReservationGoodsSelectActivity activity) {
        try {
            JSONArray selected = new JSONArray();
            for (int i = 0; i < activity.goodsArray.length(); i++) {
                JSONObject json = activity.goodsArray.getJSONObject(i);
                // An entry counts as selected only when it has a goodsID. showGoods puts null for
                // that key, and JSONObject.put with null removes the key, so every entry starts
                // unselected.
                if (json.optString("goodsID", null) != null) {
                    selected.put(json);
                }
            }
            // With nothing selected, goodsIds and goodsAmounts keep their previous contents, or
            // stay null if never built.
            if (selected.length() > 0) {
                activity.goodsIds = new JSONArray();
                activity.goodsAmounts = new JSONArray();
                for (int i = 0; i < selected.length(); i++) {
                    JSONObject json = selected.getJSONObject(i);
                    // Example: goodsArray
                    // [{goodsID:"A",amount:2},{amount:1},{goodsID:"C",amount:1}] gives goodsIds
                    // ["A","C"] and goodsAmounts [2,1]; a missing amount becomes 0. Any JSON error
                    // ends the method silently.
                    activity.goodsIds.put(json.optString("goodsID", ""));
                    activity.goodsAmounts.put(json.optInt("amount", 0));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 活动 Activity 成功激活时，触发该回调函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_reservation_goods);
        
        storeIdText = getIntent().getStringExtra("storeID");
        
        /* 初始化handler */
        handler = new LoadMessageHandler(this);
        
        // The loading dialog is shown before the task thread starts.
        showDialog(null,getString(R.string.main_text_27));
		
        /* 获取商品列表 */
    	goodsTask = new StoreGoodsTask(handler,context,storeIdText);
		(new Thread(goodsTask)).start();
		
        /* 初始化部分控件和数据 */
        cartLayout = (LinearLayout) findViewById(R.id.more_back);
        totalPriceText = (TextView) findViewById(R.id.modify_reservation_goods_total_price);
        submitButton = (Button) findViewById(R.id.more_charge_button);
        // Alpha runs from 0 to 255, so 100 draws the disabled button at about 40% opacity.
        submitButton.getBackground().setAlpha(100); // 调节按钮透明度
        submitButton.setEnabled(false); // 设定按钮为失效状态
        
        /* 初始化listview */
        goodsList = (ListView) findViewById(R.id.more_listview);
        goodsAdapter = new GoodsListAdapter(context, handler, imageCache, goodsList, new ArrayList<JSONObject>());
        goodsList.setAdapter(goodsAdapter);
        
        /* 设定监听器listener */
        clickListener = new ActionClickListener(this);
        cartLayout.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
    }
    
    /**
     * 自定义函数 加载到界面
     */
    public final void showGoods(List<JSONObject> items) {
    	
    	/* 默认每件商品数量为1，显示在listview中 */
    	for(JSONObject obj : items){
			// Items are appended to whatever the adapter already holds.
			goodsAdapter.add(obj);
		}
		goodsAdapter.notifyDataSetChanged();
		
		// goodsArray is replaced on every call with one entry per element of items, then handed to
		// the adapter by setAmounts.
		goodsArray = new JSONArray();
        for(int i=0;i<items.size();i++){
        	try {
        		/* 存放到goodsArray中 */
    			JSONObject json = new JSONObject();
    			// The starting state of each entry: status -1, amount 1 and no goodsID, which
    			// collectSelectedGoods reads as unselected.
    			json.put("status", -1);
    			json.put("amount", 1);
    			json.put("goodsID", null);
				goodsArray.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
        goodsAdapter.setAmounts(goodsArray);
        
        /* 获取选择商品的数量 */
        goodsAdapter.setQuantityListener(new GoodsSelectQuantityListener(this));
    }
    
    /**
     * 活动 Activity 回到前台时，触发该回调函数
     */
    @Override
    protected void onResume() {
    	super.onResume();
        // Same pattern as the other screens: it sends its prefix, a timestamp and the previous
        // maxRetry, then stores its own number in maxRetry.
        MyApplication.socketManager.send("03 406 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
        MyApplication.maxRetry = 406;
    }
}
