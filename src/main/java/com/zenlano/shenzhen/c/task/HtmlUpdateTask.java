/*
 * Checks the server for a newer copy of a named HTML page. run sends the name and the caller's
 * updateTime, and when the code is 0 it compares the returned updateTime with the caller's. A
 * different value stores the whole data object through HtmlDao under that name and sends 108 with
 * the page text. An equal value sends 109 and stores nothing.
 */
package com.zenlano.shenzhen.c.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zenlano.shenzhen.db.HtmlDao;
import com.zenlano.shenzhen.net.ApiResponse;
import com.zenlano.shenzhen.net.HttpApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class HtmlUpdateTask implements Runnable {
	private Handler handler;
	private Context context;
	private String name;
	private String updateTime;

	public HtmlUpdateTask(Handler handler, Context context, String name, String updateTime) {
		this.handler = handler;
		this.context = context;
		this.name = name;
		this.updateTime = updateTime;
	}
	
	@Override
	public final synchronized void run() {
		try {
            JSONObject info = new JSONObject();
            info.put("name", name);
            info.put("updateTime", updateTime);
            
            ApiResponse apiResponse = HttpApi.request("html", info, context);
            
            JSONObject jsonObject = apiResponse.getData();
            
            int code = apiResponse.getCode();
            if (code == 0) {
            	// A response without updateTime compares as "-1", so it counts as newer unless the
            	// caller also passed "-1". For example, caller "a" against server "a" gives 109.
            	if (!jsonObject.optString("updateTime", "-1").equals(updateTime)) {
            		String text = jsonObject.optString("text", "");
            		
            		HtmlDao htmlDao = new HtmlDao(context);
            		htmlDao.save(name, jsonObject);
            		htmlDao.close();
            		
            		Message msg = handler.obtainMessage();
            		msg.what = 108;
            		msg.obj = text;
            		handler.sendMessage(msg);
            	} else {
            		handler.sendEmptyMessage(109);
            	}
            	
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
