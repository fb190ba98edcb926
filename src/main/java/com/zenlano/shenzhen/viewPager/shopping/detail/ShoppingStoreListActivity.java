/*
 * Lists stores grouped by area. When the "from" extra is 0 and "type" is 3 or 4, the stores come
 * from SearchSortActivity's static category lists. In every other case StoreListTask runs on a new
 * thread with the "team" and "kindId" extras and reports to ShoppingStoreListHandler. addStores
 * appends stores to StoreListAdapter and inserts a header object each time the area changes.
 */
package com.zenlano.shenzhen.viewPager.shopping.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.R;
import com.zenlano.shenzhen.c.task.StoreListTask;
import com.zenlano.shenzhen.search.SearchSortActivity;
import com.zenlano.shenzhen.util.DateUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品列表界面
 */
public class ShoppingStoreListActivity extends BaseActivity {

	/* 整体布局的Layout Header */
    private LinearLayout headerLayout;
    private TextView titleText;
    
    /* 列表控件 */
    private ListView storeList;
    private StoreListAdapter storeAdapter;
    private HashMap<String, SoftReference<Bitmap>> imageCache = new LinkedHashMap<String, SoftReference<Bitmap>>();

    /* 初始化handler */
    private Handler handler;
    
    /* Store数据 */
    List<JSONObject> stores;
    
    /* 上下文Context */
    Context context = this;
    
    /* 自定义变量 */
    StoreListTask storeTask;
    private ShoppingStoreListClickListener clickListener;
    private String title;
    private String kindId;
    private int fromType;
    private int type;
    private int team;
    
    /**
     * 活动 Activity 成功激活时，触发该回调函数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_store_list);
        
        /* 初始化handler */
        handler = new ShoppingStoreListHandler(this);

        /* 对listview界面各控件进行初始化 */
        headerLayout = (LinearLayout) findViewById(R.id.more_back);
        headerLayout.setOnClickListener(new ShoppingStoreListBackListener(this)); // 返回
        titleText = (TextView) findViewById(R.id.top_title);
        storeList = (ListView) findViewById(R.id.more_listview);
        storeAdapter = new StoreListAdapter(context, handler, imageCache, storeList, new ArrayList<JSONObject>());
        storeList.setAdapter(storeAdapter);
        storeList.setOnItemClickListener(new ShoppingStoreItemClickListener(this));
        storeList.setOnScrollListener(new ShoppingStoreScrollListener(this));
        
        /* 初始化监听器listener */
        clickListener = new ShoppingStoreListClickListener(this);
        
        /* 获取参数 */
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        
        // A missing "from" extra defaults to 1, so the task path is the default.
        fromType = getIntent().getIntExtra("from", 1);
		type = getIntent().getIntExtra("type", 0);
        // With from 0 but a type other than 3 or 4, nothing is added and no task starts, so the
        // list stays empty.
        if( fromType == 0){
        	if(type == 3){
        		addStores(SearchSortActivity.thirdCategoryItems);
        	}else if(type == 4){
        		addStores(SearchSortActivity.fourthCategoryItems);
        	}
        }else{
        	team =  getIntent().getIntExtra("team", 0);
        	kindId = getIntent().getStringExtra("kindId");
        	// The loading dialog is shown only on the task path; the static lists are added right
        	// away.
        	showDialog(null,getString(R.string.main_text_11));
        	storeTask = new StoreListTask(handler,context,team,kindId);
    		(new Thread(storeTask)).start();
        }
    }
    /**
     * 自定义函数 加载商店到主界面，按区域插入分组标题
     */
    public final void addStores(List<JSONObject> items) {
        try {
            // Headers mark changes of area only. Areas A, A, B, A give headers A, B, A, so the
            // input must be sorted by area to get one header per area. Because lastArea starts as
            // "", a first store with no area gets no header.
            String lastArea = "";
            for (JSONObject store : items) {
                String area = store.optString("area", "");
                if (!lastArea.equals(area)) {
                	// The header holds only "customPlace", the key StoreListAdapter.getView uses
                	// to draw a group title instead of a store row.
                	JSONObject headerObj = new JSONObject();
                    headerObj.put("customPlace", area);
                    storeAdapter.add(headerObj);
                    lastArea = area;
                }

                storeAdapter.add(store);
            }
            // Notified once, after the whole batch of headers and stores is added.
            storeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 活动 Activity 回到前台时，触发该回调函数
     */
    @Override
    protected void onResume() {
    	super.onResume();
        // Sends its prefix with a timestamp and the previous maxRetry, then records its own number
        // in maxRetry.
        MyApplication.socketManager.send("03 404 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
        MyApplication.maxRetry = 404;
    }
}
