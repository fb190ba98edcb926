/*
 * Lists dining stores with area header rows. When the intent's from extra is 0, the items come
 * from the static item lists on SearchSortActivity, chosen by type. Otherwise they are requested
 * from the server using team and kindId, with a progress dialog shown, and ListLoadCallback
 * receives the response. Both paths feed addItemsWithAreaHeaders, which adds a header whenever the
 * area changes, so items must already be grouped by area to get one header per area. onResume
 * sends a socket message and stores a new MyApplication.maxRetry.
 */
package com.zenlano.shenzhen.viewPager.food.detail;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.request.RequestFactory;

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
import com.zenlano.shenzhen.search.SearchSortActivity;
import com.zenlano.shenzhen.util.DateUtils;
import com.zenlano.shenzhen.viewPager.shopping.detail.StoreListAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 餐饮店铺列表
 * 
 */
public class FoodStoreListActivity extends BaseActivity {
    Context context = this;
    private ListView myRestaurantListView;
    private StoreListAdapter restaurantAdapter;

    private StoreClickListener storeClickListener;
    private String kindId;
    private int team;
    private Handler handler;

    private int from;
    private int type;
    private String title;

    private LinearLayout header_cate_btn_left;
    private TextView tv_title;

    /**
     * Bitmap cache passed to the adapter. Soft references let the system reclaim images under
     * memory pressure, and the LinkedHashMap keeps insertion order.
     */
    private HashMap<String, SoftReference<Bitmap>> imageMap = new LinkedHashMap<String, SoftReference<Bitmap>>();
    List<JSONObject> itemsToAdd;

    /**
     * Appends items to the adapter and inserts a header object, holding only customPlace, before
     * each run of equal area values; for example, areas A, A, B, A produce header A, two items,
     * header B, one item, header A, one item.
     */
    public final void addItemsWithAreaHeaders(List<JSONObject> itemsToAdd) {
        JSONObject tempObj;
        // Starts empty, so the first item gets a header unless its area is empty or missing, and
        // items with no area never get one.
        String customPlaceTemp = "";
        String customPlace = "";

        try {
            for (JSONObject obj : itemsToAdd) {
                customPlace = obj.optString("area", "");
                if (!customPlaceTemp.equals(customPlace)) {
                    customPlaceTemp = customPlace;
                    tempObj = new JSONObject();
                    tempObj.put("customPlace", customPlace);
                    restaurantAdapter.add(tempObj);
                }
                restaurantAdapter.add(obj);
            }
            // Notifies once, after all adds, so the list refreshes a single time.
            restaurantAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception stops adding at that item; the earlier items stay in the adapter, but
            // notifyDataSetChanged is skipped.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_restaurant_list);

        handler = new Handler();
        header_cate_btn_left = (LinearLayout) findViewById(R.id.header_cate_btn_left);
        header_cate_btn_left.setOnClickListener(new BackClickListener(this));
        tv_title = (TextView) findViewById(R.id.header_cate_tv_title);

        myRestaurantListView = (ListView) findViewById(R.id.view_restaurant_listview);
        // The adapter starts with an empty list and shares this activity's handler and imageMap.
        restaurantAdapter = new StoreListAdapter(context, handler, imageMap, myRestaurantListView, new ArrayList<JSONObject>());
        myRestaurantListView.setAdapter(restaurantAdapter);
        myRestaurantListView.setOnItemClickListener(new StoreItemClickListener(this));
        myRestaurantListView.setOnScrollListener(new StoreScrollListener(this));
        storeClickListener = new StoreClickListener(this);

        title = getIntent().getStringExtra("title");
        tv_title.setText(title);

        // from defaults to 1, so an intent without this extra takes the server path.
        from = getIntent().getIntExtra("from", 1);
        type = getIntent().getIntExtra("type", 0);

        // A type other than 3 or 4 leaves the list empty and sends no request.
        if (0 == from) {
            if (3 == type) {
                addItemsWithAreaHeaders(SearchSortActivity.thirdCategoryItems);
            } else if (4 == type) {
                addItemsWithAreaHeaders(SearchSortActivity.fourthCategoryItems);
            }
        } else {
            team = getIntent().getIntExtra("team", 0);
            kindId = getIntent().getStringExtra("kindId");
            showDialog(null, getString(R.string.server_getting_data2));
            // team is sent as a string, for example 0 when the extra is absent; a missing kindId
            // extra is passed as null.
            ServerRequest request = RequestFactory.diningList(team + "", kindId);
            // The callback gets this activity so it can act on the response once sendPrimary
            // completes.
            request.callback = new ListLoadCallback(this);
            request.sendPrimary();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.socketManager.send("03 412 " + DateUtils.nowWithOffset() + " " + MyApplication.maxRetry);
        // The value stored here is the last field of the message sent by the next onResume that
        // reads maxRetry, as OnlineReservationActivity does.
        MyApplication.maxRetry = 412;
    }

}
