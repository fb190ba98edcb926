/*
 * Queries one page of lost-and-found records filtered by date, name and term. run sends the page
 * number, a page size of 10 and the filters to HttpApi, parseResponse records the page total,
 * count, phone and records, and the handler is sent 100, 9999 or 200 according to the code. The
 * message carries no payload, so the caller reads getLostList and getPhone after 100 arrives and
 * can ask nextPage which page to request in a new task.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 失物招领信息查询
 */
public final class LostListTask implements Runnable {
    private static String sameFlightTag = "sameFlight"; 
    
    private Handler handler;
    private Context context;
    
    private int pageNumber;
    private final int pageSize;
    private String date;
    private String name;
    private int term;
    
    private int totalPage;
    private int totalCount;
    private String phone;
    private ArrayList<JSONObject> lostList;
    
    public LostListTask(Handler handler, Context context, String date, String name, int term, int pageNumber) {
        pageSize = 10;
        this.handler = handler;
        this.context = context;
        this.pageNumber = pageNumber;
        this.date = date;
        this.name = name;
        this.term = term;
        lostList = new ArrayList<JSONObject>();
    }
    
    /**
     * The page total and count default to -1 when absent, and phone to an empty string. lostList
     * entries that are not objects are skipped.
     */
    private void parseResponse(ApiResponse apiResponse) {
        totalPage = apiResponse.getData().optInt("totalPage", -1);
        totalCount = apiResponse.getData().optInt("totalCount", -1);
        phone = apiResponse.getData().optString("phone", "");
        JSONArray array = apiResponse.getData().optJSONArray("lostList");
        if (array != null && array.length() != 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = null;
                try {
                    object = array.getJSONObject(i);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                lostList.add(object);
            }
        }
    }
    
    /**
     * Returns the page after currentPage while totalPage is still larger, else -1. With totalPage
     * 3, currentPage 2 gives 3 and currentPage 3 gives -1. A totalPage of -1 from a missing field
     * also gives -1.
     */
    public final int nextPage(int currentPage) {
        if (totalPage <= 0) {
            return -1;
        } else if (totalPage > currentPage) {
            return (currentPage + 1);
        }
        return -1;
    }

    public final ArrayList<JSONObject> getLostList() {
        return lostList;
    }
    
    public final String getPhone() {
        return phone;
    }
    

    @Override
    public final synchronized void run() {
        try {
            JSONObject info = new JSONObject();
            // Here the page number and size go out as JSON numbers, where the bus and store tasks
            // send them as strings.
            info.put("pageNumber", pageNumber);
            info.put("pageSize", pageSize);
            info.put("date", date);
            info.put("name", name);
            info.put("term", term);


            ApiResponse apiResponse = HttpApi.request("lostList", info, context);
            
            parseResponse(apiResponse);
            
            // 总个数
            totalCount = apiResponse.getTotalCount();
            int code = apiResponse.getCode();
            if (code == 0) {
                Message msg = handler.obtainMessage();
                msg.what = 100;
                handler.sendMessage(msg);
            } else if (code == 9999) {
                handler.sendEmptyMessage(9999);
            } else {
                handler.sendEmptyMessage(200);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
